// Stand-in for the exchange API and the hosts beside it, which can't be reached here: the exchange (accounts and
// wallets), its market-stats host, the wallet backend that takes Google sign-in tokens, and the price/config CDN.
// Their paths don't clash, so one server serves all five base settings. It keeps its users in memory; prices come from
// prices.json (read on each request, so it can be changed while it runs), new users' balances from wallets.json, and
// rpc.json / version.json are served as they stand beside it.
// Usage: node exchange.js [port] [--user NAME:PASSWORD[:TOTP]]...  (prints "exchange PORT" once it listens on 127.0.0.1)
const http = require('http');
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');

const here = (name) => path.join(__dirname, name);
const readJson = (name) => JSON.parse(fs.readFileSync(here(name), 'utf8'));
const users = new Map(); // username -> { username, email, password, totp, balances }
const keys = new Map(); // key -> username
const quotes = new Map(); // estimate token -> { username, type, src, dst, price, expires }
const trades = []; // the instant exchanges made, newest last
const orders = []; // the order book's orders: { id, username, type, execution, src, dst, price, amount, matched, status, created }
const QUOTE_TTL = 30; // seconds an estimate's price holds
// Limits of an instant exchange, in usdt's worth, and the worth of one amount step.
const MIN_WORTH = 5;
const MAX_WORTH = 50000;
const STEP_WORTH = 0.01;

// Messages of the exchange's error bodies that the app's ErrorParser reads.
const USERNAME_TAKEN = 'کاربری با آن نام کاربری وجود دارد.';
const USERNAME_INVALID = 'ثبت نام با شماره موبایل یا ایمیل امکان پذیر است.';

function addUser(username, email, password, totp) {
  const balances = {};
  for (const [currency, amount] of Object.entries(readJson('wallets.json'))) balances[currency] = Number(amount);
  const user = { username, email, password, totp: totp || null, balances, trades: [] };
  users.set(username, user);
  return user;
}

function newKey(user) {
  const key = crypto.randomBytes(20).toString('hex');
  keys.set(key, user.username);
  return key;
}

/** The user of the request's "Authorization: token KEY" header, or null. */
function userOf(req) {
  const match = /^token\s+(\S+)$/.exec(req.headers.authorization || '');
  return match && keys.has(match[1]) ? users.get(keys.get(match[1])) : null;
}

/** The price of one src in dst from the table: directly, inverted, or through usdt. */
function price(src, dst) {
  const table = readJson('prices.json');
  const direct = (a, b) => {
    if (a === b) return 1;
    if (table[`${a}-${b}`] !== undefined) return Number(table[`${a}-${b}`]);
    if (table[`${b}-${a}`] !== undefined) return 1 / Number(table[`${b}-${a}`]);
    return null;
  };
  const found = direct(src, dst);
  if (found !== null) return found;
  const viaSrc = direct(src, 'usdt');
  const viaDst = direct('usdt', dst);
  return viaSrc !== null && viaDst !== null ? viaSrc * viaDst : null;
}

const currenciesOf = (table) => [...new Set(Object.keys(table).flatMap((pair) => pair.split('-')))];
const list = (value) => (value ? String(value).toLowerCase().split(',').filter(Boolean) : null);
const amount = (n) => String(Number(n.toPrecision(12)));

function stat(latest) {
  return {
    isClosed: false, bestBuy: amount(latest * 0.999), bestSell: amount(latest * 1.001), latest: amount(latest),
    dayOpen: amount(latest), dayClose: amount(latest), dayHigh: amount(latest), dayLow: amount(latest),
    dayChange: 0, volumeSrc: '0', volumeDst: '0',
  };
}

/** The instant exchange's markets: every currency of the table against usdt and rls. */
function exchangePairs() {
  const all = currenciesOf(readJson('prices.json'));
  return all.flatMap((src) => ['usdt', 'rls'].filter((dst) => src !== dst && !(src === 'rls' && dst === 'usdt'))
    .map((dst) => [src, dst])).filter(([src, dst]) => price(src, dst) !== null);
}

/** The amount step of a currency: a power of ten worth about STEP_WORTH usdt ("0.000001", "1000"). */
function precision(currency) {
  const exponent = Math.floor(Math.log10(STEP_WORTH / price(currency, 'usdt')));
  return exponent >= 0 ? String(10 ** exponent) : (10 ** exponent).toFixed(-exponent);
}

const worth = (usdt, currency) => amount(usdt / price(currency, 'usdt'));

/** Moves what a fill of amount src at price (in dst) owes between the buyer and the seller. */
function settle(buyer, seller, src, dst, amount, price, buyerReserved) {
  if (!buyerReserved) buyer.balances[dst] -= amount * price;
  buyer.balances[src] = (buyer.balances[src] || 0) + amount;
  seller.balances[dst] = (seller.balances[dst] || 0) + amount * price;
}

/** An order as the API lists it. */
function orderJson(o) {
  const total = o.matched * o.price;
  return {
    id: o.id, type: o.type, execution: o.execution, srcCurrency: o.src, dstCurrency: o.dst, price: amount(o.price),
    amount: o.amount, totalPrice: amount(total), totalOrderPrice: amount(o.amount * o.price), matchedAmount: amount(o.matched),
    unmatchedAmount: amount(o.amount - o.matched), status: o.status, partial: o.matched > 0 && o.matched < o.amount,
    fee: '0', created_at: o.created, market: `${o.src.toUpperCase()}-${o.dst.toUpperCase()}`, averagePrice: amount(o.price),
  };
}

const failed = (status, code, message) => [status, { status: 'failed', code, message }];
const unauthorized = () => [401, { detail: 'Invalid token.' }];

// "METHOD path" -> handler(body, query, req) returning [status, json]. Paths lose their slashes at both ends.
const routes = {
  'POST auth/registration': (body) => {
    if (!body.captcha) return failed(400, 'InvalidCaptcha', 'captcha is required');
    const username = body.username || '';
    if (users.has(username)) return [400, { username: [USERNAME_TAKEN] }];
    if (!/^[^@\s]+@[^@\s]+$/.test(username) && !/^\d{10,}$/.test(username)) return [400, { username: [USERNAME_INVALID] }];
    if (!body.password1 || body.password1 !== body.password2) return [400, { password2: ['The two password fields did not match.'] }];
    const user = addUser(username, body.email || username, body.password1, body.totp);
    return [200, { status: 'ok', key: newKey(user) }];
  },
  'POST auth/login': (body, query, req) => {
    if (!body.captcha) return failed(400, 'InvalidCaptcha', 'captcha is required');
    const user = users.get(body.username || '');
    if (!user || user.password === null || user.password !== body.password) {
      return [400, { status: 'failed', code: 'InvalidCredentials', non_field_errors: ['Unable to log in with provided credentials.'] }];
    }
    if (user.totp && req.headers['x-totp'] !== user.totp) return failed(400, 'InvalidOTP', 'the one-time code is wrong');
    return [200, { status: 'success', key: newKey(user) }];
  },
  'POST users/profile': (body, query, req) => {
    const user = userOf(req);
    if (!user) return unauthorized();
    return [200, { status: 'ok', profile: { username: user.username, email: user.email } }];
  },
  // The wallet backend: the id token of the Google sign-in stand-in is an unsigned JWT whose payload names the account.
  'POST auth/google': (body) => {
    let claims;
    try {
      claims = JSON.parse(Buffer.from(String(body.token).split('.')[1], 'base64url').toString('utf8'));
    } catch (e) {
      return failed(400, 'InvalidToken', 'the id token is not readable');
    }
    if (!claims.email || !(claims.exp * 1000 > Date.now())) return failed(400, 'InvalidToken', 'the id token is expired or names no account');
    const user = users.get(claims.email) || addUser(claims.email, claims.email, null, null);
    return [200, { status: 'ok', key: newKey(user) }];
  },
  'GET v2/wallets': (body, query, req) => wallets(req, query.currencies),
  'POST v2/wallets': (body, query, req) => wallets(req, body.currencies),
  // The CDN's Binance prices: the table's pairs quoted in usdt.
  'GET prices/binance.json': () => [200, Object.entries(readJson('prices.json')).filter(([pair]) => pair.endsWith('-usdt'))
    .map(([pair, p]) => ({ symbol: pair.replace('-', '').toUpperCase(), price: amount(Number(p)) }))],
  'GET market/stats': (body, query) => {
    const table = readJson('prices.json');
    const all = currenciesOf(table);
    const stats = {};
    for (const src of list(query.srcCurrency) || all) {
      for (const dst of list(query.dstCurrency) || ['usdt', 'rls']) {
        const latest = src === dst ? null : price(src, dst);
        if (latest !== null) stats[`${src}-${dst}`] = stat(latest);
      }
    }
    return [200, { status: 'ok', stats }];
  },
  // The exchange's coins, its markets' amount and price steps ("BTCUSDT", "BTCIRT"), active currencies and minimum
  // orders (rls as "2", usdt as "13"), all from the price table.
  'GET v2/options': () => {
    const coins = currenciesOf(readJson('prices.json'));
    const pairs = exchangePairs();
    const market = ([src, dst]) => `${src}${dst === 'rls' ? 'irt' : dst}`.toUpperCase();
    return [200, {
      status: 'ok', features: { enabledFeatures: ['Convert'] },
      coins: coins.map((coin) => ({ coin, name: coin.toUpperCase(), stdName: coin.toUpperCase(), displayPrecision: precision(coin) })),
      nobitex: {
        amountPrecisions: Object.fromEntries(pairs.map((pair) => [market(pair), precision(pair[0])])),
        pricePrecisions: Object.fromEntries(pairs.map((pair) => [market(pair), precision(pair[1])])),
        activeCurrencies: coins, minOrders: { 2: amount(MIN_WORTH * price('usdt', 'rls')), 13: String(MIN_WORTH) },
      },
    }];
  },
  'GET exchange/options': () => [200, {
    status: 'ok',
    pairs: Object.fromEntries(exchangePairs().map(([src, dst]) => [`${src}-${dst}`, {
      srcPrecision: precision(src), dstPrecision: precision(dst), isClosed: false,
      minExchangeSrc: worth(MIN_WORTH, src), maxExchangeSrc: worth(MAX_WORTH, src),
      minExchangeDst: worth(MIN_WORTH, dst), maxExchangeDst: worth(MAX_WORTH, dst),
    }])),
  }],
  // A price of src in dst that holds for QUOTE_TTL seconds under its token.
  'POST exchange/estimate': (body, query, req) => {
    const user = userOf(req);
    if (!user) return unauthorized();
    const src = String(body.srcCurrency || '').toLowerCase();
    const dst = String(body.dstCurrency || '').toLowerCase();
    if (!exchangePairs().some(([s, d]) => s === src && d === dst)) return [200, { status: 'failed', code: 'InvalidMarket', message: 'no such market' }];
    const token = crypto.randomBytes(16).toString('hex');
    const quote = { username: user.username, type: body.type, src, dst, price: Number(amount(price(src, dst))), expires: Date.now() + QUOTE_TTL * 1000 };
    quotes.set(token, quote);
    return [200, { status: 'ok', price: quote.price, token, tokenTtl: QUOTE_TTL }];
  },
  // An exchange at an estimate's price: amount is in src; a sell pays it for amount x price of dst, a buy the reverse.
  'POST exchange/create-trade': (body, query, req) => {
    const user = userOf(req);
    if (!user) return unauthorized();
    const quote = quotes.get(body.token);
    const src = String(body.srcCurrency || '').toLowerCase();
    const dst = String(body.dstCurrency || '').toLowerCase();
    if (!quote || quote.username !== user.username || quote.src !== src || quote.dst !== dst || quote.expires < Date.now()) {
      return [200, { status: 'failed', code: 'InvalidToken', message: 'the estimate is unknown or expired' }];
    }
    const srcAmount = Number(body.amount);
    const isSell = body.type === 'sell';
    const [pay, payAmount, get, getAmount] = isSell ? [src, srcAmount, dst, srcAmount * quote.price] : [dst, srcAmount * quote.price, src, srcAmount];
    if (!(srcAmount >= Number(worth(MIN_WORTH, src)) && srcAmount <= Number(worth(MAX_WORTH, src)))) return [200, { status: 'failed', code: 'AmountOutOfRange', message: 'the amount is out of the market\'s limits' }];
    if ((user.balances[pay] || 0) < payAmount) return [200, { status: 'failed', code: 'InsufficientBalance', message: 'not enough balance' }];
    quotes.delete(body.token);
    user.balances[pay] -= payAmount;
    user.balances[get] = (user.balances[get] || 0) + getAmount;
    const trade = {
      id: trades.length + 1, amount: srcAmount, price: quote.price, srcCurrency: src, dstCurrency: dst, isSell,
      status: 'Done', created_at: new Date().toISOString(),
    };
    trades.push(trade);
    user.trades.push(trade);
    return [200, { status: 'ok', trade }];
  },
  // The user's exchanges, newest first, fifteen a page.
  'GET exchange/trades-list': (body, query, req) => {
    const user = userOf(req);
    if (!user) return unauthorized();
    const page = Math.max(1, Number(query.page) || 1);
    return [200, { status: 'ok', trades: user.trades.slice().reverse().slice((page - 1) * 15, page * 15) }];
  },
  // A limit order waits in the book with what it pays set aside; a market order fills against the book's other side,
  // best price first, and the rest at the table's price.
  'POST market/orders/add': (body, query, req) => {
    const user = userOf(req);
    if (!user) return unauthorized();
    const src = String(body.srcCurrency || '').toLowerCase();
    const dst = String(body.dstCurrency || '').toLowerCase();
    const size = Number(body.amount);
    const isBuy = body.type === 'buy';
    const market = price(src, dst);
    if (!['buy', 'sell'].includes(body.type) || market === null || !(size > 0)) return [200, { status: 'failed', code: 'InvalidOrder', message: 'no such market or amount' }];
    const limit = body.execution === 'limit' ? Number(body.price) : null;
    const cost = isBuy ? size * (limit || market * 1.01) : size; // a market buy must cover a price a little above the table's
    if ((user.balances[isBuy ? dst : src] || 0) < cost) return [200, { status: 'failed', code: 'OverValueOrder', message: 'not enough balance' }];
    const order = {
      id: orders.length + 1, username: user.username, type: body.type, execution: limit ? 'limit' : 'market', src, dst,
      price: limit || market, amount: size, matched: 0, status: 'Active', created: new Date().toISOString(),
    };
    orders.push(order);
    if (limit) {
      user.balances[isBuy ? dst : src] -= cost;
      return [200, { status: 'ok', order: orderJson(order) }];
    }
    const book = orders.filter((o) => o.status === 'Active' && o.execution === 'limit' && o.src === src && o.dst === dst
      && o.type !== order.type && o.username !== user.username).sort((a, b) => (isBuy ? a.price - b.price : b.price - a.price));
    let paid = 0;
    for (const other of book) {
      const fill = Math.min(size - order.matched, other.amount - other.matched);
      if (fill <= 0) break;
      const [buyer, seller] = isBuy ? [user, users.get(other.username)] : [users.get(other.username), user];
      settle(buyer, seller, src, dst, fill, other.price, !isBuy);
      if (!isBuy) user.balances[src] -= fill;
      other.matched += fill;
      order.matched += fill;
      paid += fill * other.price;
      if (other.matched >= other.amount) other.status = 'Done';
    }
    const rest = size - order.matched;
    if (rest > 0) {
      user.balances[isBuy ? dst : src] -= isBuy ? rest * market : rest;
      user.balances[isBuy ? src : dst] = (user.balances[isBuy ? src : dst] || 0) + (isBuy ? rest : rest * market);
      order.matched = size;
      paid += rest * market;
    }
    order.price = paid / size;
    order.status = 'Done';
    return [200, { status: 'ok', order: orderJson(order) }];
  },
  'POST market/orders/list': (body, query, req) => {
    const user = userOf(req);
    if (!user) return unauthorized();
    const wanted = body.status === 'close' ? ['Done', 'Canceled'] : body.status === 'open' ? ['Active'] : null;
    const list = orders.filter((o) => o.username === user.username && (!wanted || wanted.includes(o.status))
      && (!body.execution || o.execution === body.execution)).reverse().slice(0, Number(body.pageSize) || 100);
    return [200, { status: 'ok', orders: list.map(orderJson) }];
  },
  // The open limit orders of a market ("BTCUSDT"): bids highest first, asks lowest first, [price, amount left].
  'GET v2/orderbook/*': (body, query, req, pair) => {
    const open = orders.filter((o) => o.status === 'Active' && `${o.src}${o.dst}`.toUpperCase() === pair.toUpperCase());
    const side = (type, order) => open.filter((o) => o.type === type).sort(order).map((o) => [amount(o.price), amount(o.amount - o.matched)]);
    return [200, { status: 'ok', bids: side('buy', (a, b) => b.price - a.price), asks: side('sell', (a, b) => a.price - b.price) }];
  },
  'GET rpc.json': () => [200, readJson('rpc.json')],
  'GET version.json': () => [200, readJson('version.json')],
};

function wallets(req, currencies) {
  const user = userOf(req);
  if (!user) return unauthorized();
  const wanted = list(currencies) || Object.keys(user.balances);
  const out = {};
  wanted.forEach((c, i) => { out[c.toUpperCase()] = { id: i + 1, balance: amount(user.balances[c] || 0), blockedBalance: '0' }; });
  return [200, { status: 'ok', wallets: out }];
}

function parseBody(text, type) {
  if (!text) return {};
  if ((type || '').includes('json')) return JSON.parse(text);
  return Object.fromEntries(new URLSearchParams(text));
}

const server = http.createServer((req, res) => {
  let text = '';
  req.on('data', (chunk) => { text += chunk; });
  req.on('end', () => {
    const [pathname, search] = req.url.split('?');
    const route = `${req.method} ${pathname.replace(/\/+/g, '/').replace(/^\/|\/$/g, '')}`;
    let status = 404;
    let json = { detail: 'Not found.' };
    try {
      // a route ending in "/*" takes the rest of the path as its last argument
      const wildcard = Object.keys(routes).find((r) => r.endsWith('/*') && route.startsWith(r.slice(0, -1)));
      const handler = routes[route] || (wildcard && routes[wildcard]);
      if (handler) [status, json] = handler(parseBody(text, req.headers['content-type']), Object.fromEntries(new URLSearchParams(search)), req, wildcard && route.slice(wildcard.length - 1));
    } catch (e) {
      [status, json] = [500, { status: 'failed', code: 'ServerError', message: String(e.message) }];
    }
    res.writeHead(status, { 'Content-Type': 'application/json' });
    res.end(JSON.stringify(json));
  });
});

const args = process.argv.slice(2);
for (let i = 0; i < args.length; i++) {
  if (args[i] === '--user') {
    const [name, password, totp] = args[++i].split(':');
    addUser(name, name, password, totp);
  }
}
const port = Number(args.find((a, i) => /^\d+$/.test(a) && args[i - 1] !== '--user') || 0);
server.listen(port, '127.0.0.1', () => console.log(`exchange ${server.address().port}`));
