// Stand-in for the etherscan-family explorer APIs (etherscan, bscscan, polygonscan, ftmscan, snowtrace,
// optimistic etherscan, arbiscan) the app reads the EVM rows' history from: `module=account` with
// `action=txlist` (the address's transactions) or `action=tokentx` (its ERC-20 transfers, of one
// `contractaddress` when given), answered from a local node's own blocks, receipts and Transfer logs
// over JSON-RPC. One server serves several networks, each under its own path: /NAME/api.
//   node explorer.js PORT NAME=RPC_URL [NAME=RPC_URL ...]     e.g. 8600 eth=http://127.0.0.1:8545 bnb=http://127.0.0.1:8547
//   node explorer.js deploy RPC_URL OWNER NAME SYMBOL SUPPLY  deploys OpenZeppelin's ERC20PresetFixedSupply (the
//       artifact @openzeppelin/contracts ships) from the node's first account, the whole SUPPLY (in the token's
//       smallest unit, 18 decimals) to OWNER, and prints the token's address.
const http = require('http');

async function rpc(url, method, ...params) {
  const res = await fetch(url, {method: 'POST', headers: {'content-type': 'application/json'},
    body: JSON.stringify({jsonrpc: '2.0', id: 1, method, params})});
  const body = await res.json();
  if (body.error) throw new Error(method + ': ' + body.error.message);
  return body.result;
}

const dec = (hex) => BigInt(hex || '0x0').toString();
const word = (hex) => hex.replace(/^0x/, '').padStart(64, '0');
const text = (s) => {
  const bytes = Buffer.from(s, 'utf8').toString('hex');
  return word((bytes.length / 2).toString(16)) + bytes.padEnd(Math.ceil(bytes.length / 64) * 64, '0');
};
const TRANSFER = '0xddf252ad1be2c89b69c2b068fc378daa952ba7f163c4a11628f55a4df523b3ef';

async function deploy(url, owner, name, symbol, supply) {
  const artifact = require('@openzeppelin/contracts/build/contracts/ERC20PresetFixedSupply.json');
  // the constructor's (string name, string symbol, uint256 initialSupply, address owner), ABI-encoded
  const nameTail = text(name);
  const args = word('80') + word((0x80 + nameTail.length / 2).toString(16)) + word(BigInt(supply).toString(16))
    + word(owner) + nameTail + text(symbol);
  const [from] = await rpc(url, 'eth_accounts');
  const hash = await rpc(url, 'eth_sendTransaction', {from, data: artifact.bytecode + args, gas: '0x2dc6c0'});
  for (;;) {
    const receipt = await rpc(url, 'eth_getTransactionReceipt', hash);
    if (receipt) return receipt.contractAddress;
    await new Promise((r) => setTimeout(r, 200));
  }
}

// the token's name, symbol and decimals, read from the contract itself
async function tokenInfo(url, contract) {
  const call = (selector) => rpc(url, 'eth_call', {to: contract, data: selector}, 'latest');
  const str = (hex) => {
    const h = hex.replace(/^0x/, '');
    const len = parseInt(h.slice(64, 128), 16);
    return Buffer.from(h.slice(128, 128 + len * 2), 'hex').toString('utf8');
  };
  return {tokenName: str(await call('0x06fdde03')), tokenSymbol: str(await call('0x95d89b41')),
    tokenDecimal: dec(await call('0x313ce567'))};
}

function row(tx, receipt, block, latest) {
  return {blockNumber: dec(tx.blockNumber), timeStamp: dec(block.timestamp), hash: tx.hash, nonce: dec(tx.nonce),
    blockHash: tx.blockHash, transactionIndex: dec(tx.transactionIndex), from: tx.from, to: tx.to || '',
    value: dec(tx.value), gas: dec(tx.gas), gasPrice: dec(tx.gasPrice),
    isError: receipt.status === '0x1' ? '0' : '1', txreceipt_status: dec(receipt.status), input: tx.input,
    contractAddress: receipt.contractAddress || '', cumulativeGasUsed: dec(receipt.cumulativeGasUsed),
    gasUsed: dec(receipt.gasUsed), confirmations: String(latest - Number(tx.blockNumber) + 1)};
}

async function txlist(url, address) {
  const latest = Number(await rpc(url, 'eth_blockNumber'));
  const rows = [];
  for (let n = 0; n <= latest; n++) {
    const block = await rpc(url, 'eth_getBlockByNumber', '0x' + n.toString(16), true);
    for (const tx of block.transactions) {
      if (tx.from.toLowerCase() !== address && (tx.to || '').toLowerCase() !== address) continue;
      rows.push(row(tx, await rpc(url, 'eth_getTransactionReceipt', tx.hash), block, latest));
    }
  }
  return rows;
}

async function tokentx(url, address, contract) {
  const latest = Number(await rpc(url, 'eth_blockNumber'));
  const topic = '0x' + word(address);
  const filter = {fromBlock: '0x0', toBlock: 'latest', address: contract || undefined};
  const logs = [...await rpc(url, 'eth_getLogs', {...filter, topics: [TRANSFER, topic]}),
    ...await rpc(url, 'eth_getLogs', {...filter, topics: [TRANSFER, null, topic]})];
  const rows = [];
  const infos = {};
  for (const log of logs) {
    const tx = await rpc(url, 'eth_getTransactionByHash', log.transactionHash);
    const block = await rpc(url, 'eth_getBlockByNumber', log.blockNumber, false);
    infos[log.address] = infos[log.address] || await tokenInfo(url, log.address);
    rows.push({...row(tx, await rpc(url, 'eth_getTransactionReceipt', tx.hash), block, latest),
      from: '0x' + log.topics[1].slice(26), to: '0x' + log.topics[2].slice(26), value: dec(log.data),
      input: 'deprecated', contractAddress: log.address, ...infos[log.address]});
  }
  return rows;
}

async function answer(nodes, req) {
  const u = new URL(req.url, 'http://localhost');
  const node = nodes[u.pathname.split('/')[1]];
  const q = u.searchParams;
  if (!node || u.pathname.split('/')[2] !== 'api' || q.get('module') !== 'account') return [404, {status: '0', message: 'NOTOK', result: []}];
  const address = (q.get('address') || '').toLowerCase();
  let rows;
  if (q.get('action') === 'txlist') rows = await txlist(node, address);
  else if (q.get('action') === 'tokentx') rows = await tokentx(node, address, q.get('contractaddress'));
  else return [400, {status: '0', message: 'NOTOK', result: []}];
  const order = q.get('sort') === 'asc' ? 1 : -1;
  rows.sort((a, b) => order * (Number(a.blockNumber) - Number(b.blockNumber) || Number(a.transactionIndex) - Number(b.transactionIndex)));
  const offset = Number(q.get('offset') || 10000);
  const page = Number(q.get('page') || 1);
  rows = rows.slice((page - 1) * offset, page * offset);
  return [200, {status: rows.length ? '1' : '0', message: rows.length ? 'OK' : 'No transactions found', result: rows}];
}

if (process.argv[2] === 'deploy') {
  deploy(...process.argv.slice(3)).then((address) => console.log(address),
    (e) => { console.error(e.message); process.exit(1); });
} else {
  const nodes = Object.fromEntries(process.argv.slice(3).map((a) => a.split(/=(.*)/s).slice(0, 2)));
  http.createServer((req, res) => {
    answer(nodes, req).catch((e) => [502, {status: '0', message: e.message, result: []}]).then(([code, body]) => {
      res.writeHead(code, {'content-type': 'application/json'});
      res.end(JSON.stringify(body));
    });
  }).listen(Number(process.argv[2]), '127.0.0.1', () => console.log('explorer on ' + process.argv[2]));
}
