package io.ixmerex.launcher;

import java.io.File;
import java.math.BigInteger;
import java.net.ServerSocket;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.http.HttpService;

/**
 * ganache (stubs/eth-node, which .ci/run installs), a real local Ethereum node on a free port, with
 * the test phrase's first account (m/44'/60'/0'/0/0 of abandon ... about) holding one ether.
 */
final class EthNode implements AutoCloseable {
    private static final String FUNDED_KEY = "0x1ab42cc412b618bdea3a599e3c9bae199ebf030895b039e9db1e30dafb12b727";
    final String url;
    private final Process process;
    private final Web3j web3j;

    EthNode() throws Exception {
        File ganache = new File("../stubs/eth-node/node_modules/.bin/ganache");
        if (!ganache.exists()) ganache = new File("stubs/eth-node/node_modules/.bin/ganache");
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        process = new ProcessBuilder(ganache.getPath(), "--server.host", "127.0.0.1", "--server.port", String.valueOf(port),
                "--chain.chainId", "1", "--wallet.accounts", FUNDED_KEY + ",0xDE0B6B3A7640000")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        url = "http://127.0.0.1:" + port;
        web3j = Web3j.build(new HttpService(url));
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

    BigInteger balanceOf(String address) throws Exception {
        return web3j.ethGetBalance(address, DefaultBlockParameterName.LATEST).send().getBalance();
    }

    @Override
    public void close() {
        web3j.shutdown();
        process.destroy();
    }
}
