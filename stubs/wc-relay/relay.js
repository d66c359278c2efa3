// Stand-in for the WalletConnect relay, which can't be reached here: its JSON-RPC over a web socket ("irn"). Clients
// subscribe to topics and publish messages to them; a message goes to the topic's other subscribers as an
// irn_subscription request, and is kept for its ttl so that a client subscribing later still gets it.
// Usage: node relay.js [port]  (prints "relay PORT" once it listens on 127.0.0.1).
const { WebSocketServer } = require('ws');

const server = new WebSocketServer({ host: '127.0.0.1', port: Number(process.argv[2] || 0) });
const subscriptions = new Map(); // subscription id -> { socket, topic }
const mailbox = []; // { topic, message, tag, publishedAt, expiry, from }
let counter = 0;

const nextId = () => Date.now() * 1000 + (counter++ % 1000);

function deliver(socket, subscriptionId, item) {
  socket.send(JSON.stringify({
    id: nextId(), jsonrpc: '2.0', method: 'irn_subscription',
    params: { id: subscriptionId, data: { topic: item.topic, message: item.message, publishedAt: item.publishedAt, tag: item.tag } },
  }));
}

function subscribe(socket, topic) {
  const id = (++counter).toString(16).padStart(64, '0');
  subscriptions.set(id, { socket, topic });
  const now = Date.now();
  // after the reply, as the relay answers the subscription first
  setImmediate(() => mailbox.filter((m) => m.topic === topic && m.expiry > now && m.from !== socket)
    .forEach((m) => deliver(socket, id, m)));
  return id;
}

server.on('connection', (socket) => {
  socket.on('message', (raw) => {
    const text = raw.toString();
    const request = JSON.parse(text);
    if (!request.method) return; // a client's answer to an irn_subscription
    // the id goes back as it came: the clients' ids are longer than a JavaScript number holds exactly
    const id = /^\{\s*"id"\s*:\s*(\d+)/.exec(text)?.[1] ?? JSON.stringify(request.id);
    const answer = (body) => socket.send(`{"id":${id},"jsonrpc":"2.0",${body.slice(1, -1)}}`);
    const reply = (result) => answer(JSON.stringify({ result }));
    const params = request.params || {};
    switch (request.method) {
      case 'irn_subscribe':
        reply(subscribe(socket, params.topic));
        break;
      case 'irn_batchSubscribe':
        reply(params.topics.map((topic) => subscribe(socket, topic)));
        break;
      case 'irn_unsubscribe':
        subscriptions.delete(params.id);
        reply(true);
        break;
      case 'irn_publish': {
        const publishedAt = Date.now();
        const item = { topic: params.topic, message: params.message, tag: params.tag, publishedAt,
          expiry: publishedAt + (params.ttl || 300) * 1000, from: socket };
        mailbox.push(item);
        for (const [id, s] of subscriptions) {
          if (s.topic === item.topic && s.socket !== socket && s.socket.readyState === 1) deliver(s.socket, id, item);
        }
        reply(true);
        break;
      }
      default:
        answer(JSON.stringify({ error: { code: -32601, message: 'Method not found' } }));
    }
  });
  socket.on('close', () => {
    for (const [id, s] of subscriptions) if (s.socket === socket) subscriptions.delete(id);
  });
});

server.on('listening', () => console.log(`relay ${server.address().port}`));
