package io.ixmerex.launcher;

import android.app.Activity;
import com.walletconnect.FakeHttp;
import java.math.BigInteger;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import static io.ixmerex.launcher.CreateWalletJobTest.run;
import static io.ixmerex.launcher.CreateWalletJobTest.texts;
import static io.ixmerex.launcher.ImportWalletJobTest.startWithImportedWallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 6 and 9 from the wallet home of the imported wallet: its ether balance read from a local node, and ether sent there. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w411dp-h1400dp")
public class SendJobTest {
    private static FakeHttp prices;
    private static EthNode node;

    @BeforeClass
    public static void start() throws Exception {
        SoftwareKeyStore.install();
        prices = new FakeHttp();
        prices.reply("/prices/binance.json", "[{\"symbol\":\"ETHUSDT\",\"price\":\"3000\"}]", 200);
        node = new EthNode();
        System.setProperty("ixmerex.api.base", prices.getBase());
        System.setProperty("ixmerex.eth.rpc", node.url);
    }

    @AfterClass
    public static void close() {
        System.clearProperty("ixmerex.api.base");
        System.clearProperty("ixmerex.eth.rpc");
        prices.close();
        node.close();
    }

    /** The home once the ether row has its balance: one ether at 3000 USDT is the wallet's total. */
    private static List<String> homeWithBalance(Activity activity) {
        List<String> home = texts(activity);
        for (int i = 0; i < 100 && !home.contains("3000"); i++) {
            ScreenTools.idle(200);
            home = texts(activity);
        }
        return home;
    }

    @Test
    public void theHomeShowsTheBalanceOfTheNodeInUsdt() throws Exception {
        List<String> home = homeWithBalance(startWithImportedWallet());
        assertTrue(home.toString(), home.contains("1") && home.contains("3000") && home.contains("USDT"));
    }

    @Test
    public void etherSentFromTheTokenPageReachesTheNode() throws Exception {
        Activity activity = startWithImportedWallet();
        homeWithBalance(activity);
        run(activity, "tap:text/1", "tap:text/Send", "type:id/edt_address_to=0x1111111111111111111111111111111111111111",
                "type:id/edt_send_amount=0.25", "tap:id/btn_send_token", "tap:text/Confirm", "wait:3000");
        assertTrue(texts(activity).contains("Transaction sent"));
        assertEquals(new BigInteger("250000000000000000"), node.balanceOf("0x1111111111111111111111111111111111111111"));
    }
}
