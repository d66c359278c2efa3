package io.ixmerex.launcher;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.HKDFBytesGenerator;
import org.bouncycastle.crypto.params.HKDFParameters;
import org.bouncycastle.math.ec.rfc7748.X25519;
import org.bouncycastle.util.encoders.Hex;

/**
 * The relay stand-in (stubs/wc-relay, which .ci/run installs) on a free port, and a dApp on it: its own web socket,
 * X25519 key and ChaCha20-Poly1305 envelopes (type 0), as WalletConnect v2 dApps speak to a wallet through the relay.
 */
final class WcDapp implements AutoCloseable {
    /** The relay URL the app is pointed at (-Dixmerex.wc.relay). */
    final String relayUrl;
    private final Process relay;
    private final OkHttpClient client = new OkHttpClient();
    private final WebSocket socket;
    private final LinkedBlockingQueue<JsonObject> received = new LinkedBlockingQueue<>();
    private final Map<String, byte[]> keys = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final byte[] privateKey = new byte[32];
    private final byte[] publicKey = new byte[32];
    private long nextId = System.currentTimeMillis() * 1000;

    WcDapp() throws Exception {
        File script = new File("../stubs/wc-relay/relay.js");
        if (!script.exists()) script = new File("stubs/wc-relay/relay.js");
        relay = new ProcessBuilder("node", script.getPath()).redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(relay.getInputStream())).readLine();
        if (line == null || !line.startsWith("relay ")) throw new IllegalStateException("relay did not start: " + line);
        String base = "ws://127.0.0.1:" + line.substring(6).trim();
        relayUrl = base + "/?projectId=local";
        socket = client.newWebSocket(new Request.Builder().url(base).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                JsonObject message = JsonParser.parseString(text).getAsJsonObject();
                if (message.has("method") && message.get("method").getAsString().equals("irn_subscription")) {
                    webSocket.send("{\"id\":" + message.get("id") + ",\"jsonrpc\":\"2.0\",\"result\":true}");
                    received.add(message.getAsJsonObject("params").getAsJsonObject("data"));
                }
            }
        });
        X25519.generatePrivateKey(random, privateKey);
        X25519.generatePublicKey(privateKey, 0, publicKey, 0);
    }

    /** A new pairing of this dApp: the wc: URI the wallet scans. */
    String pairingUri(String topic) {
        byte[] key = new byte[32];
        random.nextBytes(key);
        keys.put(topic, key);
        subscribe(topic);
        return "wc:" + topic + "@2?relay-protocol=irn&symKey=" + Hex.toHexString(key);
    }

    /** Proposes a session for Ethereum mainnet on the pairing. */
    void propose(String pairingTopic, String name) throws Exception {
        publish(pairingTopic, 1100, "wc_sessionPropose", "{\"requiredNamespaces\":{\"eip155\":{\"chains\":[\"eip155:1\"],"
                + "\"methods\":[\"personal_sign\",\"eth_sendTransaction\"],\"events\":[\"accountsChanged\",\"chainChanged\"]}},"
                + "\"optionalNamespaces\":{},\"relays\":[{\"protocol\":\"irn\"}],\"proposer\":{\"publicKey\":\""
                + Hex.toHexString(publicKey) + "\",\"metadata\":{\"name\":\"" + name + "\",\"description\":\"A test dApp\","
                + "\"url\":\"https://dapp.example\",\"icons\":[]}}}");
    }

    /** The session's topic, from the wallet's answer to the proposal (its public key and this dApp's). */
    String sessionTopic(JsonObject answer) throws Exception {
        byte[] shared = new byte[32];
        X25519.calculateAgreement(privateKey, 0, Hex.decode(answer.getAsJsonObject("result").get("responderPublicKey").getAsString()), 0, shared, 0);
        HKDFBytesGenerator hkdf = new HKDFBytesGenerator(new SHA256Digest());
        hkdf.init(new HKDFParameters(shared, new byte[0], new byte[0]));
        byte[] key = new byte[32];
        hkdf.generateBytes(key, 0, 32);
        String topic = Hex.toHexString(MessageDigest.getInstance("SHA-256").digest(key));
        keys.put(topic, key);
        subscribe(topic);
        return topic;
    }

    /** Sends a JSON-RPC request on the topic; returns its id. */
    long publish(String topic, int tag, String method, String params) throws Exception {
        long id = nextId++;
        send(topic, tag, "{\"id\":" + id + ",\"jsonrpc\":\"2.0\",\"method\":\"" + method + "\",\"params\":" + params + "}");
        return id;
    }

    /** Answers the wallet's request (the settle, a ping) with true. */
    void acknowledge(String topic, int tag, JsonObject request) throws Exception {
        send(topic, tag, "{\"id\":" + request.get("id") + ",\"jsonrpc\":\"2.0\",\"result\":true}");
    }

    /** The next message the relay delivered on the topic, opened; while waiting the app's main looper runs. */
    JsonObject next(String topic) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            JsonObject data = received.poll(50, TimeUnit.MILLISECONDS);
            if (data != null && data.get("topic").getAsString().equals(topic)) {
                return JsonParser.parseString(open(keys.get(topic), data.get("message").getAsString())).getAsJsonObject();
            }
            ScreenTools.idle(50);
        }
        throw new AssertionError("nothing from the wallet on " + topic);
    }

    private void subscribe(String topic) {
        socket.send("{\"id\":" + nextId++ + ",\"jsonrpc\":\"2.0\",\"method\":\"irn_subscribe\",\"params\":{\"topic\":\"" + topic + "\"}}");
    }

    private void send(String topic, int tag, String json) throws Exception {
        byte[] nonce = new byte[12];
        random.nextBytes(nonce);
        Cipher cipher = Cipher.getInstance("ChaCha20-Poly1305");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keys.get(topic), "ChaCha20"), new IvParameterSpec(nonce));
        byte[] sealed = cipher.doFinal(json.getBytes("UTF-8"));
        byte[] envelope = new byte[1 + 12 + sealed.length];
        System.arraycopy(nonce, 0, envelope, 1, 12);
        System.arraycopy(sealed, 0, envelope, 13, sealed.length);
        socket.send("{\"id\":" + nextId++ + ",\"jsonrpc\":\"2.0\",\"method\":\"irn_publish\",\"params\":{\"topic\":\"" + topic
                + "\",\"message\":\"" + Base64.getEncoder().encodeToString(envelope) + "\",\"ttl\":300,\"tag\":" + tag + ",\"prompt\":true}}");
    }

    private static String open(byte[] key, String message) throws Exception {
        byte[] envelope = Base64.getDecoder().decode(message);
        Cipher cipher = Cipher.getInstance("ChaCha20-Poly1305");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "ChaCha20"), new IvParameterSpec(envelope, 1, 12));
        return new String(cipher.doFinal(envelope, 13, envelope.length - 13), "UTF-8");
    }

    @Override
    public void close() {
        socket.close(1000, null);
        client.dispatcher().executorService().shutdown();
        relay.destroy();
    }
}
