// Stand-in for the Bitcoin block-data hosts the app calls, which can't be reached here: blockcypher's main-net API
// (the chain's fee estimate, an address's balance and unspent outputs, the push of a signed raw transaction) and the
// mempool host's address history. It keeps a small chain of its own: the outputs seeded at the start, and each pushed
// transaction, decoded with bitcoinjs-lib and checked (it spends known unspent P2WPKH outputs with valid signatures and
// no more than they hold), is confirmed in a block of its own; its inputs are then spent and its outputs unspent.
// Usage: node server.js PORT ADDRESS=SATOSHI...  (prints "btc PORT" once it listens on 127.0.0.1; port 0 picks one).
// The app reaches it with -Dixmerex.btc.api=http://127.0.0.1:PORT/v1/btc/main -Dixmerex.btc.mempool=http://127.0.0.1:PORT/
const http = require('http');
const bitcoin = require('bitcoinjs-lib');
const secp = require('@noble/secp256k1');

const network = bitcoin.networks.bitcoin;
const MIN_RELAY_FEE_PER_KB = 1000; // satoshi per 1000 virtual bytes, the main net's minimum relay fee
const blocks = []; // { height, hash, time, txid }
const txs = new Map(); // txid -> { tx, height, hash, time, fee, prevouts: [{ script, value } | null] }
const outputs = new Map(); // "txid:n" -> { script, value, spentBy }

const addressOf = (script) => { try { return bitcoin.address.fromOutputScript(script, network); } catch (e) { return null; } };
const typeOf = (script) => {
  for (const type of ['p2wpkh', 'p2pkh', 'p2sh', 'p2wsh']) {
    try { bitcoin.payments[type]({ output: script, network }); return type; } catch (e) { /* another type */ }
  }
  return 'nonstandard';
};

// Confirms a transaction in a new block on top of the chain; its inputs' outputs are spent, its outputs added.
function confirm(tx, prevouts) {
  const txid = tx.getId();
  const parent = blocks.length ? blocks[blocks.length - 1].hash : '00'.repeat(32);
  const time = Math.floor(Date.now() / 1000);
  const hash = bitcoin.crypto.hash256(Buffer.from(parent + txid + time)).reverse().toString('hex');
  blocks.push({ height: blocks.length, hash, time, txid });
  tx.ins.forEach((input, i) => { if (prevouts[i]) outputs.get(outpoint(input)).spentBy = txid; });
  tx.outs.forEach((out, n) => outputs.set(`${txid}:${n}`, { script: out.script, value: out.value, spentBy: null }));
  const fee = prevouts.every(Boolean) ? prevouts.reduce((s, p) => s + p.value, 0) - tx.outs.reduce((s, o) => s + o.value, 0) : 0;
  txs.set(txid, { tx, height: blocks.length - 1, hash, time, fee, prevouts });
  return txid;
}

const outpoint = (input) => `${Buffer.from(input.hash).reverse().toString('hex')}:${input.index}`;

// The seeded outputs: a coinbase to a faucet, then one transaction from it paying each ADDRESS=SATOSHI argument.
function seed(args) {
  const faucet = bitcoin.payments.p2wpkh({ hash: bitcoin.crypto.hash160(Buffer.from('faucet')), network }).output;
  const pays = args.map((arg) => arg.split('=')).map(([address, sat]) => ({ script: bitcoin.address.toOutputScript(address, network), value: Number(sat) }));
  const coinbase = new bitcoin.Transaction();
  coinbase.addInput(Buffer.alloc(32), 0xffffffff, 0xffffffff, Buffer.from('ixmerex'));
  coinbase.addOutput(faucet, pays.reduce((s, p) => s + p.value, 0));
  confirm(coinbase, [null]);
  const funding = new bitcoin.Transaction();
  funding.version = 2;
  funding.addInput(coinbase.getHash(), 0);
  pays.forEach((p) => funding.addOutput(p.script, p.value));
  confirm(funding, [{ script: faucet, value: coinbase.outs[0].value }]);
}

// Why a pushed transaction can't be taken, or null when it can.
function refusal(tx) {
  const seen = new Set();
  let total = 0;
  for (let i = 0; i < tx.ins.length; i++) {
    const key = outpoint(tx.ins[i]);
    const prev = outputs.get(key);
    if (!prev) return `Input ${i} spends an unknown output ${key}`;
    if (prev.spentBy || seen.has(key)) return `Input ${i} spends ${key}, already spent`;
    seen.add(key);
    const program = prev.script.subarray(2);
    const [der, pubkey] = tx.ins[i].witness;
    if (typeOf(prev.script) !== 'p2wpkh' || !pubkey || !bitcoin.crypto.hash160(pubkey).equals(program)) {
      return `Input ${i} is not signed by the key of ${addressOf(prev.script)}`;
    }
    const signature = bitcoin.script.signature.decode(der);
    const scriptCode = bitcoin.payments.p2pkh({ hash: program }).output;
    const sighash = tx.hashForWitnessV0(i, scriptCode, prev.value, signature.hashType);
    if (!secp.verify(secp.Signature.fromCompact(signature.signature), sighash, pubkey)) return `Input ${i} has an invalid signature`;
    total += prev.value;
  }
  const spent = tx.outs.reduce((s, o) => s + o.value, 0);
  if (tx.ins.length === 0 || tx.outs.length === 0) return 'A transaction needs inputs and outputs';
  if (spent > total) return `Outputs (${spent}) exceed inputs (${total})`;
  if ((total - spent) * 1000 < MIN_RELAY_FEE_PER_KB * tx.virtualSize()) return `Fee ${total - spent} is below the minimum relay fee`;
  return null;
}

// The transactions that pay to or spend from an address, oldest first.
const historyOf = (address) => [...txs.values()].filter(({ tx, prevouts }) =>
  tx.outs.some((o) => addressOf(o.script) === address) || prevouts.some((p) => p && addressOf(p.script) === address));

const iso = (time) => new Date(time * 1000).toISOString();
const tip = () => blocks[blocks.length - 1];
const confirmations = (height) => tip().height - height + 1;

// blockcypher's address object: balance, counts and the transaction outputs that touch it (unspent ones only if asked).
function addressInfo(address, unspentOnly) {
  let received = 0; let sent = 0; const txrefs = [];
  for (const { tx, height, time, prevouts } of historyOf(address)) {
    const txid = tx.getId();
    prevouts.forEach((p) => { if (p && addressOf(p.script) === address) sent += p.value; });
    tx.outs.forEach((o, n) => {
      if (addressOf(o.script) !== address) return;
      received += o.value;
      const spent = Boolean(outputs.get(`${txid}:${n}`).spentBy);
      if (!unspentOnly || !spent) {
        txrefs.push({ tx_hash: txid, block_height: height, tx_input_n: -1, tx_output_n: n, value: o.value, ref_balance: received - sent,
          spent, confirmations: confirmations(height), confirmed: iso(time), double_spend: false });
      }
    });
  }
  const n = historyOf(address).length;
  return { address, total_received: received, total_sent: sent, balance: received - sent, unconfirmed_balance: 0,
    final_balance: received - sent, n_tx: n, unconfirmed_n_tx: 0, final_n_tx: n, txrefs: txrefs.reverse(),
    tx_url: '/v1/btc/main/txs/' };
}

// blockcypher's transaction object, as the push answers it.
function blockcypherTx(txid) {
  const { tx, height, hash, time, fee, prevouts } = txs.get(txid);
  const addresses = new Set();
  const inputs = tx.ins.map((input, i) => {
    const a = addressOf(prevouts[i].script);
    addresses.add(a);
    return { prev_hash: Buffer.from(input.hash).reverse().toString('hex'), output_index: input.index, output_value: prevouts[i].value,
      sequence: input.sequence, addresses: [a], script_type: 'pay-to-witness-pubkey-hash', age: txs.get(outpoint(input).split(':')[0]).height,
      witness: input.witness.map((w) => w.toString('hex')) };
  });
  const outs = tx.outs.map((o) => {
    const a = addressOf(o.script);
    if (a) addresses.add(a);
    return { value: o.value, script: o.script.toString('hex'), addresses: a ? [a] : null, script_type: typeOf(o.script) };
  });
  return { block_hash: hash, block_height: height, block_index: 0, hash: txid, addresses: [...addresses], total: outs.reduce((s, o) => s + o.value, 0),
    fees: fee, size: tx.byteLength(), vsize: tx.virtualSize(), preference: 'low', relayed_by: '127.0.0.1', received: iso(time),
    confirmed: iso(time), ver: tx.version, double_spend: false, vin_sz: inputs.length, vout_sz: outs.length, confirmations: confirmations(height),
    inputs, outputs: outs };
}

// The mempool host's (esplora's) transaction object.
function esploraTx({ tx, height, hash, time, fee, prevouts }) {
  const out = (o) => ({ scriptpubkey: o.script.toString('hex'), scriptpubkey_asm: bitcoin.script.toASM(o.script),
    scriptpubkey_type: { p2wpkh: 'v0_p2wpkh', p2wsh: 'v0_p2wsh' }[typeOf(o.script)] || typeOf(o.script), scriptpubkey_address: addressOf(o.script), value: o.value });
  return { txid: tx.getId(), version: tx.version, locktime: tx.locktime, size: tx.byteLength(), weight: tx.weight(), fee,
    vin: tx.ins.map((input, i) => ({ txid: Buffer.from(input.hash).reverse().toString('hex'), vout: input.index, prevout: prevouts[i] && out(prevouts[i]),
      scriptsig: input.script.toString('hex'), scriptsig_asm: bitcoin.script.toASM(input.script), witness: input.witness.map((w) => w.toString('hex')),
      is_coinbase: !prevouts[i], sequence: input.sequence })),
    vout: tx.outs.map(out),
    status: { confirmed: true, block_height: height, block_hash: hash, block_time: time } };
}

// blockcypher's chain object; the fee estimates per kB are the lowest, median and highest rates the chain's transactions paid.
function chainInfo() {
  const rates = [...txs.values()].filter((t) => t.fee > 0).map((t) => Math.round((t.fee * 1000) / t.tx.virtualSize())).sort((a, b) => a - b);
  const rate = (q) => Math.max(MIN_RELAY_FEE_PER_KB, rates.length ? rates[Math.floor(q * (rates.length - 1))] : 0);
  const top = tip();
  const previous = blocks[top.height - 1] || top;
  return { name: 'BTC.main', height: top.height, hash: top.hash, time: iso(top.time), latest_url: `/v1/btc/main/blocks/${top.hash}`,
    previous_hash: previous.hash, previous_url: `/v1/btc/main/blocks/${previous.hash}`, peer_count: 0, unconfirmed_count: 0,
    high_fee_per_kb: rate(1), medium_fee_per_kb: rate(0.5), low_fee_per_kb: rate(0), last_fork_height: 0, last_fork_hash: blocks[0].hash };
}

function push(body) {
  let tx;
  try {
    tx = bitcoin.Transaction.fromHex(JSON.parse(body).tx);
  } catch (e) {
    return [400, { error: `Couldn't deserialize request: ${e.message}` }];
  }
  if (txs.has(tx.getId())) return [400, { error: `Transaction ${tx.getId()} already exists.` }];
  const why = refusal(tx);
  if (why) return [400, { error: why }];
  const txid = confirm(tx, tx.ins.map((input) => outputs.get(outpoint(input))));
  return [201, { tx: blockcypherTx(txid) }];
}

seed(process.argv.slice(3));
const server = http.createServer((request, response) => {
  let body = '';
  request.on('data', (chunk) => { body += chunk; });
  request.on('end', () => {
    const url = new URL(request.url, 'http://localhost');
    const path = url.pathname.replace(/\/+$/, '');
    let match;
    let answer = [404, { error: `No route for ${request.method} ${url.pathname}` }];
    if (request.method === 'GET' && path === '/v1/btc/main') answer = [200, chainInfo()];
    else if (request.method === 'POST' && path === '/v1/btc/main/txs/push') answer = push(body);
    else if (request.method === 'GET' && (match = /^\/v1\/btc\/main\/addrs\/(\w+)\/balance$/.exec(path))) {
      const { txrefs, tx_url, ...balance } = addressInfo(match[1], false);
      answer = [200, balance];
    } else if (request.method === 'GET' && (match = /^\/v1\/btc\/main\/addrs\/(\w+)$/.exec(path))) {
      answer = [200, addressInfo(match[1], url.searchParams.get('unspentOnly') === 'true')];
    } else if (request.method === 'GET' && (match = /^\/api\/address\/(\w+)\/txs$/.exec(path))) {
      answer = [200, historyOf(match[1]).reverse().map(esploraTx)];
    }
    response.writeHead(answer[0], { 'Content-Type': 'application/json' });
    response.end(JSON.stringify(answer[1]));
  });
});
server.listen(Number(process.argv[2] || 0), '127.0.0.1', () => console.log(`btc ${server.address().port}`));
