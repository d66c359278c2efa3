import com.google.gson.Gson;
import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.StreamObserver;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import org.bouncycastle.util.encoders.Hex;
import org.tron.trident.api.GrpcAPI;
import org.tron.trident.api.WalletGrpc;
import org.tron.trident.api.WalletSolidityGrpc;
import org.tron.trident.core.key.KeyPair;
import org.tron.trident.crypto.SECP256K1;
import org.tron.trident.crypto.tuwenitypes.Bytes;
import org.tron.trident.crypto.tuwenitypes.Bytes32;
import org.tron.trident.proto.Chain;
import org.tron.trident.proto.Common;
import org.tron.trident.proto.Contract;
import org.tron.trident.proto.Response;
import org.tron.trident.utils.Base58Check;

/**
 * A stand-in for a TRON node (TronGrid), which can't be reached here: the gRPC calls the app makes through
 * trident's ApiWrapper (account and its resources, the current block, TRC-20 balanceOf/decimals/transfer calls, contract lookup,
 * broadcast), on the full node's and the solidity node's services of trident's own jar, and TronGrid's HTTP
 * history (v1/accounts/{address}/transactions[/trc20]) of what it applied.
 * It keeps TRX balances (sun) and TRC-20 balances seeded from its third argument, checks that a broadcast
 * transaction is signed by the owner of its sending address, applies it in a new block and records it.
 * Fees are not charged: a transfer uses the sender's free bandwidth, a contract call its energy.
 *
 * java TronNode GRPC_PORT HTTP_PORT SEED, SEED being comma-separated entries:
 *   ADDRESS=SUN               an account's TRX
 *   CONTRACT=SYMBOL/DECIMALS  a TRC-20 contract
 *   CONTRACT@ADDRESS=UNITS    a holder's tokens of that contract
 */
public class TronNode {
    static final long FREE_NET_LIMIT = 5000;
    final Map<ByteString, Long> balances = new HashMap<>();
    final Map<ByteString, Long> netUsed = new HashMap<>();
    final Map<ByteString, String[]> contracts = new HashMap<>();
    final Map<ByteString, Map<ByteString, BigInteger>> tokens = new HashMap<>();
    final List<Object[]> applied = new ArrayList<>(); // {transaction, txid, block number, block timestamp}
    Chain.BlockHeader head;

    public static void main(String[] args) throws Exception {
        TronNode node = new TronNode(args.length > 2 ? args[2] : "");
        Server server = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])))
                .addService(node.new Full()).addService(node.new Solidity()).build().start();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[1])), 0);
        http.createContext("/v1/accounts/", node::history);
        http.start();
        System.out.println("tron node on " + args[0] + ", history on " + args[1]);
        server.awaitTermination();
    }

    TronNode(String seed) {
        for (String entry : seed.split(",")) {
            if (entry.isBlank()) continue;
            String[] kv = entry.trim().split("=");
            if (kv[1].contains("/")) {
                contracts.put(address(kv[0]), kv[1].split("/"));
            } else if (kv[0].contains("@")) {
                String[] pair = kv[0].split("@");
                tokens.computeIfAbsent(address(pair[0]), c -> new HashMap<>()).put(address(pair[1]), new BigInteger(kv[1]));
            } else {
                balances.put(address(kv[0]), Long.parseLong(kv[1]));
            }
        }
        head = header(0, ByteString.copyFrom(new byte[32]));
    }

    static ByteString address(String base58) {
        return ByteString.copyFrom(Base58Check.base58ToBytes(base58));
    }

    static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    Chain.BlockHeader header(long number, ByteString parent) {
        return Chain.BlockHeader.newBuilder().setRawData(Chain.BlockHeader.raw.newBuilder()
                .setNumber(number).setTimestamp(System.currentTimeMillis()).setParentHash(parent)).build();
    }

    /** The block id: the header's hash with the block number in its first eight bytes. */
    static ByteString blockId(Chain.BlockHeader header) {
        byte[] id = sha256(header.getRawData().toByteArray());
        System.arraycopy(ByteBuffer.allocate(8).putLong(header.getRawData().getNumber()).array(), 0, id, 0, 8);
        return ByteString.copyFrom(id);
    }

    /**
     * The head moves only when a broadcast is applied, so its timestamp can lag far behind; a TRON
     * network adds a block every three seconds.
     */
    synchronized Response.BlockExtention block() {
        return Response.BlockExtention.newBuilder().setBlockHeader(head).setBlockid(blockId(head)).build();
    }

    synchronized Response.Account account(ByteString address) {
        Long balance = balances.get(address);
        if (balance == null) return null;
        return Response.Account.newBuilder().setAddress(address).setBalance(balance)
                .setFreeNetUsage(netUsed.getOrDefault(address, 0L)).build();
    }

    /** The TRC-20 call's answer: balanceOf's balance, or transfer's success and its energy, read from the state. */
    synchronized Response.TransactionExtention trigger(Contract.TriggerSmartContract call) {
        Map<ByteString, BigInteger> holders = tokens.computeIfAbsent(call.getContractAddress(), c -> new HashMap<>());
        byte[] data = call.getData().toByteArray();
        String selector = Hex.toHexString(data, 0, Math.min(4, data.length));
        byte[] answer;
        long energy;
        if (!contracts.containsKey(call.getContractAddress())) {
            return Response.TransactionExtention.newBuilder().setResult(fail(Response.TransactionReturn.response_code.CONTRACT_VALIDATE_ERROR,
                    "No contract or not a valid smart contract")).build();
        } else if (selector.equals("70a08231") && data.length >= 36) { // balanceOf(address)
            answer = word(holders.getOrDefault(param(data, 0), BigInteger.ZERO));
            energy = 0;
        } else if (selector.equals("313ce567")) { // decimals()
            answer = word(new BigInteger(contracts.get(call.getContractAddress())[1]));
            energy = 0;
        } else if (selector.equals("a9059cbb") && data.length >= 68) { // transfer(address,uint256)
            boolean enough = holders.getOrDefault(call.getOwnerAddress(), BigInteger.ZERO).compareTo(new BigInteger(1, Arrays.copyOfRange(data, 36, 68))) >= 0;
            answer = word(enough ? BigInteger.ONE : BigInteger.ZERO);
            // a holder's first tokens take a new storage slot
            energy = holders.getOrDefault(param(data, 0), BigInteger.ZERO).signum() > 0 ? 14650 : 29650;
        } else {
            return Response.TransactionExtention.newBuilder().setResult(fail(Response.TransactionReturn.response_code.CONTRACT_VALIDATE_ERROR,
                    "unknown function " + selector)).build();
        }
        Chain.Transaction tx = Chain.Transaction.newBuilder().setRawData(Chain.Transaction.raw.newBuilder()
                .addContract(Chain.Transaction.Contract.newBuilder().setType(Chain.Transaction.Contract.ContractType.TriggerSmartContract)
                        .setParameter(Any.pack(call)))
                .setRefBlockBytes(blockId(head).substring(6, 8)).setRefBlockHash(blockId(head).substring(8, 16))
                .setTimestamp(System.currentTimeMillis()).setExpiration(head.getRawData().getTimestamp() + 60_000)).build();
        return Response.TransactionExtention.newBuilder().setTransaction(tx)
                .setTxid(ByteString.copyFrom(sha256(tx.getRawData().toByteArray())))
                .addConstantResult(ByteString.copyFrom(answer)).setEnergyUsed(energy)
                .setResult(Response.TransactionReturn.newBuilder().setResult(true).setCode(Response.TransactionReturn.response_code.SUCCESS)).build();
    }

    /** The ABI address parameter at [index] as a TRON address (0x41 and its last 20 bytes). */
    static ByteString param(byte[] data, int index) {
        byte[] address = new byte[21];
        address[0] = 0x41;
        System.arraycopy(data, 4 + 32 * index + 12, address, 1, 20);
        return ByteString.copyFrom(address);
    }

    static byte[] word(BigInteger value) {
        byte[] raw = value.toByteArray(), word = new byte[32];
        int n = Math.min(raw.length, 32);
        System.arraycopy(raw, raw.length - n, word, 32 - n, n);
        return word;
    }

    /** Checks the signature against the owner, applies the transfer and records it in a new block. */
    synchronized Response.TransactionReturn broadcast(Chain.Transaction tx) {
        try {
            byte[] txid = sha256(tx.getRawData().toByteArray());
            Chain.Transaction.Contract contract = tx.getRawData().getContract(0);
            boolean transfer = contract.getType() == Chain.Transaction.Contract.ContractType.TransferContract;
            ByteString owner = transfer ? contract.getParameter().unpack(Contract.TransferContract.class).getOwnerAddress()
                    : contract.getParameter().unpack(Contract.TriggerSmartContract.class).getOwnerAddress();
            // Only contract 0 and signature 0 are read, and the signer must be the owner; a TRON
            // node checks every signature against the account's permissions, multi-signature
            // included.
            if (tx.getSignatureCount() == 0 || !owner.equals(signer(txid, tx.getSignature(0).toByteArray()))) {
                return fail(Response.TransactionReturn.response_code.SIGERROR, "not signed by the owner of the sending address");
            }
            for (Object[] done : applied) {
                if (Arrays.equals((byte[]) done[1], txid)) return fail(Response.TransactionReturn.response_code.DUP_TRANSACTION_ERROR, "dup transaction");
            }
            String refused = transfer ? applyTransfer(contract.getParameter().unpack(Contract.TransferContract.class))
                    : applyTokenTransfer(contract.getParameter().unpack(Contract.TriggerSmartContract.class));
            if (refused != null) return fail(Response.TransactionReturn.response_code.CONTRACT_VALIDATE_ERROR, refused);
            // Free bandwidth used only grows here; on TRON it recovers over 24 hours.
            netUsed.merge(owner, (long) tx.getSerializedSize(), Long::sum);
            // Each accepted transaction gets its own block at once. Expiration and reference block
            // are never checked, where a TRON node refuses expired transactions and unknown
            // reference blocks.
            head = header(head.getRawData().getNumber() + 1, blockId(head));
            applied.add(new Object[] {tx, txid, head.getRawData().getNumber(), head.getRawData().getTimestamp()});
            return Response.TransactionReturn.newBuilder().setResult(true).setCode(Response.TransactionReturn.response_code.SUCCESS).build();
        } catch (Exception e) {
            return fail(Response.TransactionReturn.response_code.OTHER_ERROR, String.valueOf(e.getMessage()));
        }
    }

    static ByteString signer(byte[] txid, byte[] signature) {
        Optional<SECP256K1.PublicKey> key = SECP256K1.PublicKey.recoverFromSignature(Bytes32.wrap(txid), SECP256K1.Signature.decode(Bytes.wrap(signature)));
        return key.map(k -> ByteString.copyFrom(KeyPair.publicKeyToAddress(k))).orElse(null);
    }

    static Response.TransactionReturn fail(Response.TransactionReturn.response_code code, String message) {
        return Response.TransactionReturn.newBuilder().setResult(false).setCode(code).setMessage(ByteString.copyFromUtf8(message)).build();
    }

    String applyTransfer(Contract.TransferContract transfer) {
        long balance = balances.getOrDefault(transfer.getOwnerAddress(), 0L);
        // A zero or negative amount gets the balance message here; java-tron refuses it as an
        // amount that must be greater than 0.
        if (transfer.getAmount() <= 0 || balance < transfer.getAmount()) return "balance is not sufficient";
        if (transfer.getOwnerAddress().equals(transfer.getToAddress())) return "cannot transfer TRX to yourself";
        balances.put(transfer.getOwnerAddress(), balance - transfer.getAmount());
        balances.merge(transfer.getToAddress(), transfer.getAmount(), Long::sum);
        return null;
    }

    String applyTokenTransfer(Contract.TriggerSmartContract call) {
        byte[] data = call.getData().toByteArray();
        if (!contracts.containsKey(call.getContractAddress())) return "no contract at that address";
        if (data.length < 68 || !Hex.toHexString(data, 0, 4).equals("a9059cbb")) return "only transfer is served";
        Map<ByteString, BigInteger> holders = tokens.computeIfAbsent(call.getContractAddress(), c -> new HashMap<>());
        BigInteger amount = new BigInteger(1, Arrays.copyOfRange(data, 36, 68));
        BigInteger balance = holders.getOrDefault(call.getOwnerAddress(), BigInteger.ZERO);
        if (balance.compareTo(amount) < 0) return "REVERT opcode executed: balance is not sufficient";
        holders.put(call.getOwnerAddress(), balance.subtract(amount));
        holders.merge(param(data, 0), amount, BigInteger::add);
        return null;
    }

    /** GET v1/accounts/{address}/transactions[/trc20], newest first, in TronGrid's shapes. */
    void history(HttpExchange exchange) throws java.io.IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        boolean trc20 = path.length > 5 && path[5].equals("trc20");
        List<Object> data = new ArrayList<>();
        synchronized (this) {
            ByteString account = address(path[3]);
            // Only limit and contract_address are read; TronGrid's paging fingerprint and filters
            // such as only_confirmed or only_to are not served, and no next-page link is given.
            for (int i = applied.size() - 1; i >= 0 && data.size() < Integer.parseInt(query.getOrDefault("limit", "20")); i--) {
                Object row = trc20 ? trc20Row(applied.get(i), account, query.get("contract_address")) : row(applied.get(i), account);
                if (row != null) data.add(row);
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("data", data);
        body.put("success", true);
        body.put("meta", Map.of("at", System.currentTimeMillis(), "page_size", data.size()));
        byte[] json = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }

    Object row(Object[] done, ByteString account) throws java.io.IOException {
        Chain.Transaction tx = (Chain.Transaction) done[0];
        Chain.Transaction.Contract contract = tx.getRawData().getContract(0);
        Map<String, Object> value = new LinkedHashMap<>();
        if (contract.getType() == Chain.Transaction.Contract.ContractType.TransferContract) {
            Contract.TransferContract transfer = contract.getParameter().unpack(Contract.TransferContract.class);
            if (!transfer.getOwnerAddress().equals(account) && !transfer.getToAddress().equals(account)) return null;
            value.put("amount", transfer.getAmount());
            value.put("owner_address", Hex.toHexString(transfer.getOwnerAddress().toByteArray()));
            value.put("to_address", Hex.toHexString(transfer.getToAddress().toByteArray()));
        } else {
            Contract.TriggerSmartContract call = contract.getParameter().unpack(Contract.TriggerSmartContract.class);
            if (!call.getOwnerAddress().equals(account) && !param(call.getData().toByteArray(), 0).equals(account)) return null;
            value.put("data", Hex.toHexString(call.getData().toByteArray()));
            value.put("owner_address", Hex.toHexString(call.getOwnerAddress().toByteArray()));
            value.put("contract_address", Hex.toHexString(call.getContractAddress().toByteArray()));
        }
        Map<String, Object> rawData = new LinkedHashMap<>();
        rawData.put("contract", List.of(Map.of("parameter", Map.of("value", value, "type_url", contract.getParameter().getTypeUrl()),
                "type", contract.getType().name())));
        rawData.put("ref_block_bytes", Hex.toHexString(tx.getRawData().getRefBlockBytes().toByteArray()));
        rawData.put("ref_block_hash", Hex.toHexString(tx.getRawData().getRefBlockHash().toByteArray()));
        rawData.put("expiration", tx.getRawData().getExpiration());
        rawData.put("timestamp", tx.getRawData().getTimestamp());
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ret", List.of(Map.of("contractRet", "SUCCESS", "fee", 0)));
        row.put("signature", List.of(Hex.toHexString(tx.getSignature(0).toByteArray())));
        row.put("txID", Hex.toHexString((byte[]) done[1]));
        row.put("net_usage", tx.getSerializedSize());
        row.put("raw_data_hex", Hex.toHexString(tx.getRawData().toByteArray()));
        row.put("net_fee", 0);
        row.put("energy_usage", 0);
        row.put("blockNumber", done[2]);
        row.put("block_timestamp", done[3]);
        row.put("energy_fee", 0);
        row.put("energy_usage_total", 0);
        row.put("raw_data", rawData);
        row.put("internal_transactions", List.of());
        return row;
    }

    Object trc20Row(Object[] done, ByteString account, String contractAddress) throws java.io.IOException {
        Chain.Transaction.Contract contract = ((Chain.Transaction) done[0]).getRawData().getContract(0);
        if (contract.getType() != Chain.Transaction.Contract.ContractType.TriggerSmartContract) return null;
        Contract.TriggerSmartContract call = contract.getParameter().unpack(Contract.TriggerSmartContract.class);
        byte[] data = call.getData().toByteArray();
        ByteString to = param(data, 0);
        if (!call.getOwnerAddress().equals(account) && !to.equals(account)) return null;
        if (contractAddress != null && !call.getContractAddress().equals(address(contractAddress))) return null;
        String[] token = contracts.get(call.getContractAddress());
        String tokenAddress = Base58Check.bytesToBase58(call.getContractAddress().toByteArray());
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("transaction_id", Hex.toHexString((byte[]) done[1]));
        row.put("token_info", Map.of("symbol", token[0], "address", tokenAddress, "decimals", Integer.parseInt(token[1]), "name", token[0]));
        row.put("block_timestamp", done[3]);
        row.put("from", Base58Check.bytesToBase58(call.getOwnerAddress().toByteArray()));
        row.put("to", Base58Check.bytesToBase58(to.toByteArray()));
        row.put("type", "Transfer");
        row.put("value", new BigInteger(1, Arrays.copyOfRange(data, 36, 68)).toString());
        return row;
    }

    /** The full node's service: the calls ApiWrapper makes for the app. */
    class Full extends WalletGrpc.WalletImplBase {
        @Override
        public void getAccount(GrpcAPI.AccountAddressMessage request, StreamObserver<Response.Account> out) {
            answer(out, account(request.getAddress()), "account not found");
        }

        @Override
        public void getAccountResource(GrpcAPI.AccountAddressMessage request, StreamObserver<Response.AccountResourceMessage> out) {
            Response.Account account = account(request.getAddress());
            answer(out, account == null ? null : Response.AccountResourceMessage.newBuilder().setFreeNetLimit(FREE_NET_LIMIT)
                    .setFreeNetUsed(account.getFreeNetUsage()).build(), "account not found");
        }

        @Override
        public void getBlock(GrpcAPI.BlockReq request, StreamObserver<Response.BlockExtention> out) {
            answer(out, block(), null);
        }

        @Override
        public void triggerConstantContract(Contract.TriggerSmartContract request, StreamObserver<Response.TransactionExtention> out) {
            answer(out, trigger(request), null);
        }

        @Override
        public void getContract(GrpcAPI.BytesMessage request, StreamObserver<Common.SmartContract> out) {
            String[] token;
            synchronized (TronNode.this) {
                token = contracts.get(request.getValue());
            }
            answer(out, token == null ? Common.SmartContract.getDefaultInstance() : Common.SmartContract.newBuilder()
                    .setContractAddress(request.getValue()).setName(token[0]).build(), null);
        }

        @Override
        public void broadcastTransaction(Chain.Transaction request, StreamObserver<Response.TransactionReturn> out) {
            answer(out, broadcast(request), null);
        }
    }

    /** The solidity node's service: the block trident reads before it builds a transaction. */
    class Solidity extends WalletSolidityGrpc.WalletSolidityImplBase {
        @Override
        public void getBlock(GrpcAPI.BlockReq request, StreamObserver<Response.BlockExtention> out) {
            answer(out, block(), null);
        }
    }

    static <T> void answer(StreamObserver<T> out, T value, String missing) {
        if (value == null) {
            out.onError(Status.NOT_FOUND.withDescription(missing).asRuntimeException());
        } else {
            out.onNext(value);
            out.onCompleted();
        }
    }
}
