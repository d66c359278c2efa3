package io.ixmerex.launcher;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.ServerSocket;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.http.HttpService;
import org.web3j.utils.Numeric;

/**
 * ganache (stubs/eth-node, which .ci/run installs), a real local Ethereum node on a free port, with
 * the test phrase's first account (m/44'/60'/0'/0/0 of abandon ... about) holding one ether; with
 * another chain id it stands for another EVM network. The explorer stand-in (stubs/evm-explorer)
 * answers for it and deploys its ERC-20.
 */
final class EthNode implements AutoCloseable {
    /**
     * The private key of the account that ganache funds at start.
     */
    private static final String FUNDED_KEY = "0x1ab42cc412b618bdea3a599e3c9bae199ebf030895b039e9db1e30dafb12b727";
    final String url;
    private final Process process;
    private final Web3j web3j;
    private Process explorer;

    EthNode() throws Exception {
        // Chain id 1 by default, the Ethereum main network's.
        this(1);
    }

    EthNode(long chainId) throws Exception {
        File ganache = new File("../stubs/eth-node/node_modules/.bin/ganache");
        if (!ganache.exists()) ganache = new File("stubs/eth-node/node_modules/.bin/ganache");
        int port = freePort();
        process = new ProcessBuilder(ganache.getPath(), "--server.host", "127.0.0.1", "--server.port", String.valueOf(port),
                "--chain.chainId", String.valueOf(chainId), "--wallet.accounts", FUNDED_KEY + ",0xDE0B6B3A7640000")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        url = "http://127.0.0.1:" + port;
        web3j = Web3j.build(new HttpService(url));
        // Retries for up to 150 × 200 ms, about 30 seconds, but fails at once if ganache has
        // exited.
        for (int i = 0; ; i++) {
            try {
                web3j.ethChainId().send();
                return;
            } catch (Exception notUpYet) {
                if (i == 150 || !process.isAlive()) throw new IllegalStateException("ganache did not start at " + ganache, notUpYet);
                Thread.sleep(200);
            }
        }
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Runs stubs/evm-explorer/explorer.js with these arguments; the process, once its first line is printed. */
    private static Process explorerJs(String... args) throws Exception {
        File js = new File("../stubs/evm-explorer/explorer.js");
        if (!js.exists()) js = new File("stubs/evm-explorer/explorer.js");
        String[] command = new String[args.length + 2];
        command[0] = "node";
        command[1] = js.getPath();
        System.arraycopy(args, 0, command, 2, args.length);
        // stderr is shown in the test log; stdout stays piped so that firstLine can read it.
        return new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
    }

    private static String firstLine(Process process) throws Exception {
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        if (line == null) throw new IllegalStateException("explorer.js ended: " + process.waitFor());
        return line;
    }

    /** OpenZeppelin's ERC-20, its whole supply (in the smallest unit) at the owner; its address. */
    String deployToken(String owner, String symbol, String supply) throws Exception {
        // The explorer prints the deployed contract's address as its first line.
        return firstLine(explorerJs("deploy", url, owner, symbol + " Token", symbol, supply));
    }

    /** The explorer stand-in on this node: its etherscan-style API URL (txlist, tokentx). */
    String explorer() throws Exception {
        int port = freePort();
        explorer = explorerJs(String.valueOf(port), "node=" + url);
        // Waits for the first line, so the explorer is listening before its URL is handed out.
        firstLine(explorer);
        return "http://127.0.0.1:" + port + "/node/api";
    }

    BigInteger balanceOf(String address) throws Exception {
        return web3j.ethGetBalance(address, DefaultBlockParameterName.LATEST).send().getBalance();
    }

    /** Ether sent from one of the node's accounts (the funded one), at 2 gwei a gas; mined at once. */
    void send(String from, String to, BigInteger wei) throws Exception {
        // The node picks the nonce. A plain transfer's 21000 gas at 2 gwei costs 0.000042 ether.
        web3j.ethSendTransaction(Transaction.createEtherTransaction(from, null, BigInteger.valueOf(2_000_000_000L),
                BigInteger.valueOf(21_000), to, wei)).send();
    }

    /** The token's balanceOf(address), read with eth_call. */
    BigInteger tokenBalanceOf(String token, String address) throws Exception {
        // eth_call data is the four-byte function selector followed by the address, left-padded to
        // 64 hex digits (32 bytes).
        String data = "0x70a08231" + Numeric.toHexStringNoPrefixZeroPadded(Numeric.toBigInt(address), 64);
        return Numeric.toBigInt(web3j.ethCall(Transaction.createEthCallTransaction(null, token, data),
                DefaultBlockParameterName.LATEST).send().getValue());
    }

    @Override
    public void close() {
        // The web3j client is shut down before the processes it might still be calling are
        // stopped.
        web3j.shutdown();
        if (explorer != null) explorer.destroy();
        process.destroy();
    }
}
