package io.ixmerex.launcher;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Scanner;

/** The Bitcoin block-data stand-in (stubs/btc-node/server.js, which .ci/run installs) on a free port, its chain seeded with one output. */
final class BtcNode implements AutoCloseable {
    final String base;
    private final Process process;

    BtcNode(String address, long satoshi) throws Exception {
        File script = new File("../stubs/btc-node/server.js");
        // Found whether the tests run from the module directory or the repository root.
        if (!script.exists()) script = new File("stubs/btc-node/server.js");
        // Port 0 lets the server choose one. The output is seeded as address=satoshi, and the
        // first line printed must be "btc <port>".
        process = new ProcessBuilder("node", script.getPath(), "0", address + "=" + satoshi).redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        if (line == null || !line.startsWith("btc ")) throw new IllegalStateException("the BTC stand-in did not start: " + line);
        // substring(4) drops the "btc " prefix, leaving the port.
        base = "http://127.0.0.1:" + line.substring(4).trim() + "/";
    }

    /** The stand-in's answer to a GET of PATH (under its base). */
    JsonObject get(String path) throws Exception {
        // The \A delimiter makes next() return the whole body as one token.
        try (Scanner in = new Scanner(new URL(base + path).openStream()).useDelimiter("\\A")) {
            return JsonParser.parseString(in.next()).getAsJsonObject();
        }
    }

    @Override
    public void close() {
        process.destroy();
    }
}
