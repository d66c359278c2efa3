package io.ixmerex.launcher;

import android.app.Activity;
import com.walletconnect.FakeHttp;
import java.io.File;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.tron.trident.core.ApiWrapper;

import static io.ixmerex.launcher.CreateWalletJobTest.run;
import static io.ixmerex.launcher.CreateWalletJobTest.texts;
import static io.ixmerex.launcher.ImportWalletJobTest.startWithImportedWallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The TRX jobs of the imported wallet on the TRON node stand-in (stubs/tron-node): the home's TRX balance, and TRX sent from the token page to a new address. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w411dp-h3200dp")
public class TronJobTest {
    /** m/44'/195'/0'/0/0 of the imported phrase, seeded with 25 TRX on the node. */
    private static final String ADDRESS = "TUEZSdKsoDHQMeZwihtdoBiN46zxhGWYdH";
    private static final String RECIPIENT = "TPL66VK2gCXNCD7EJg9pgJRfqcRazjhUZY";
    private static FakeHttp prices;
    private static Process node;
    private static String grpc;

    @BeforeClass
    public static void start() throws Exception {
        SoftwareKeyStore.install();
        prices = new FakeHttp();
        prices.reply("/prices/binance.json", "[{\"symbol\":\"TRXUSDT\",\"price\":\"0.2\"}]", 200);
        // The OS picks the ports. Each probe socket is closed again so that the node can bind the
        // port.
        int grpcPort = freePort(), httpPort = freePort();
        // A second JVM on the test classpath runs TronNode with the gRPC port, the HTTP port and
        // the seeded account in sun: 25000000 sun is 25 TRX. Its output is discarded, so an unread
        // pipe cannot stall it.
        node = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-Xmx128m",
                "-cp", System.getProperty("java.class.path"), "TronNode", String.valueOf(grpcPort), String.valueOf(httpPort), ADDRESS + "=25000000")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        grpc = "127.0.0.1:" + grpcPort;
        System.setProperty("ixmerex.api.base", prices.getBase());
        System.setProperty("ixmerex.tron.grpc", grpc);
        // The node serves the solidity API on the same gRPC port.
        System.setProperty("ixmerex.tron.grpcSolidity", grpc);
        System.setProperty("ixmerex.tron.http", "http://127.0.0.1:" + httpPort + "/");
        // This polls up to 100 × 200 ms, about 20 s, and fails early if the process has died.
        for (int i = 0; balanceOf(ADDRESS) == null; i++) {
            if (i == 100 || !node.isAlive()) throw new IllegalStateException("the TRON node stand-in did not start");
            Thread.sleep(200);
        }
    }

    @AfterClass
    public static void close() {
        for (String name : new String[] {"ixmerex.api.base", "ixmerex.tron.grpc", "ixmerex.tron.grpcSolidity", "ixmerex.tron.http"}) {
            System.clearProperty(name);
        }
        prices.close();
        // The next class starts its own node on new ports.
        node.destroy();
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** The node's TRX balance (sun) of an account, null while it has none or the node is not up. */
    private static Long balanceOf(String address) {
        // ApiWrapper needs a key even for reads, and only reads are made with this one. A new
        // client is made per call and closed in finally.
        ApiWrapper client = new ApiWrapper(grpc, grpc, "11".repeat(32));
        try {
            return client.getAccount(address).getBalance();
        } catch (RuntimeException none) {
            return null;
        } finally {
            client.close();
        }
    }

    /** The home once its TRX row shows the node's balance of the wallet, in TRX. */
    private static List<String> homeWithTrx(Activity activity) {
        // For example, 25000000 sun moves six places to 25.000000 and prints as "25".
        String trx = new BigDecimal(balanceOf(ADDRESS)).movePointLeft(6).stripTrailingZeros().toPlainString();
        for (int i = 0; i < 100 && !texts(activity).contains(trx); i++) ScreenTools.idle(200);
        return texts(activity);
    }

    @Test
    public void theHomeShowsTheTrxBalanceOfTheNode() throws Exception {
        List<String> home = homeWithTrx(startWithImportedWallet());
        String trx = new BigDecimal(balanceOf(ADDRESS)).movePointLeft(6).stripTrailingZeros().toPlainString();
        // in the TRX row (the one before BTC's)
        assertTrue(home.toString(), home.subList(home.indexOf("TRX"), home.indexOf("BTC")).contains(trx));
    }

    @Test
    public void trxSentToANewAddressIsAppliedByTheNodeAndListed() throws Exception {
        Activity activity = startWithImportedWallet();
        homeWithTrx(activity);
        long before = balanceOf(ADDRESS);
        run(activity, "tap:text/TRX", "tap:text/Send", "wait:1000", "type:id/edt_address_to=" + RECIPIENT, "type:id/edt_send_amount=1.5");
        // the send waits for the node's answer on the recipient (not activated yet), the confirm sheet for its bandwidth estimate
        for (int i = 0; i < 50 && !ScreenTools.find(activity, "id/btn_send_token").isEnabled(); i++) ScreenTools.idle(200);
        run(activity, "tap:id/btn_send_token");
        for (int i = 0; i < 50 && !ScreenTools.find(activity, "text/Confirm").isEnabled(); i++) ScreenTools.idle(200);
        run(activity, "tap:text/Confirm", "wait:3000");
        assertTrue(texts(activity).toString(), texts(activity).contains("Transaction sent"));
        // Exactly 1.5 TRX, which is 1500000 sun, leaves the sender, so the assertion expects no
        // fee taken in TRX.
        assertEquals(Long.valueOf(before - 1_500_000), balanceOf(ADDRESS));
        assertEquals(Long.valueOf(1_500_000), balanceOf(RECIPIENT));
        // the success sheet closes to the home; the token page lists the transfer from the node's history
        run(activity, "back", "tap:text/TRX", "wait:2000");
        assertTrue(texts(activity).toString(), texts(activity).contains(RECIPIENT));
    }
}
