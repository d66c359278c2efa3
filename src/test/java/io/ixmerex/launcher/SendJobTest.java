package io.ixmerex.launcher;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.view.View;
import android.widget.TextView;
import com.ixmerex.service.TransactionService;
import com.walletconnect.FakeHttp;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import static io.ixmerex.launcher.CreateWalletJobTest.run;
import static io.ixmerex.launcher.CreateWalletJobTest.texts;
import static io.ixmerex.launcher.ImportWalletJobTest.startWithImportedWallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the wallet home of the imported wallet: its ether balance read from a local node, the token page's history from the explorer stand-in on that node and a transaction's detail, and ether sent to a scanned address; the bridge page's Ethereum balance from that node. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w411dp-h1400dp")
public class SendJobTest {
    private static FakeHttp prices;
    private static EthNode node;
    /** m/44'/60'/0'/0/0 of the imported phrase, funded on the node. */
    private static final String ADDRESS = "0x9858effd232b4033e47d90003d41ec34ecaeda94";

    @BeforeClass
    public static void start() throws Exception {
        SoftwareKeyStore.install();
        // Replies are served by path, so this one price holds for every test of the class.
        prices = new FakeHttp();
        prices.reply("/prices/binance.json", "[{\"symbol\":\"ETHUSDT\",\"price\":\"3000\"}]", 200);
        node = new EthNode();
        // The hosts are set before any test starts the app. The explorer is served by the same
        // node, so its history matches the node's blocks.
        System.setProperty("ixmerex.api.base", prices.getBase());
        System.setProperty("ixmerex.eth.rpc", node.url);
        System.setProperty("ixmerex.etherscan.api", node.explorer());
    }

    @AfterClass
    public static void close() {
        System.clearProperty("ixmerex.api.base");
        System.clearProperty("ixmerex.eth.rpc");
        System.clearProperty("ixmerex.etherscan.api");
        prices.close();
        node.close();
    }

    /** The home once the first row, ether, has its balance (WalletBalanceObserver hides the header's spinner). */
    private static List<String> homeWithBalance(Activity activity) {
        // This waits at most 100 rounds of 200 ms, about 20 s. The texts are returned even if the
        // spinner is still up, so the caller's assertion prints what was shown.
        for (int i = 0; i < 100 && activity.findViewById(io.ixmerex.R.id.progress_bar).getVisibility() == View.VISIBLE; i++) {
            ScreenTools.idle(200);
        }
        return texts(activity);
    }

    @Test
    public void theHomeShowsTheBalanceOfTheNodeInUsdt() throws Exception {
        List<String> home = homeWithBalance(startWithImportedWallet());
        // the node's ether at the API's price of 3000, to the cent, is the wallet's total
        BigDecimal ether = new BigDecimal(node.balanceOf(ADDRESS)).divide(BigDecimal.TEN.pow(18));
        // For example, 0.5 ether at 3000 is 1500.00, which strips to 1.5E+3 and prints as "1500"
        // only through toPlainString.
        String total = ether.multiply(new BigDecimal("3000")).setScale(2, RoundingMode.HALF_EVEN).stripTrailingZeros().toPlainString();
        assertTrue(home.toString(), home.contains(total) && home.contains("USDT"));
    }

    @Test
    public void etherSentFromTheTokenPageReachesTheNode() throws Exception {
        Activity activity = startWithImportedWallet();
        homeWithBalance(activity);
        // the transaction watch MainActivity started (Robolectric runs no service by itself)
        Robolectric.buildService(TransactionService.class, shadowOf(activity.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        run(activity, "tap:text/ETH", "tap:text/Send", "tap:id/img_scan");
        // the recipient's QR code, scanned
        ScreenTools.scanned(activity, "0x1111111111111111111111111111111111111111");
        // The window count is taken before the fee steps, so a fee sheet left open would show up
        // as an extra root.
        int windows = ScreenTools.roots(activity).size();
        run(activity, "type:id/edt_send_amount=0.25", "tap:id/tv_select_fee", "tap:id/btn_continue_select_fee");
        // the fee sheet's Confirm closes the sheet; the send page stays with its typed amount
        assertEquals(windows, ScreenTools.roots(activity).size());
        assertEquals("0.25", ((TextView) activity.findViewById(io.ixmerex.R.id.edt_send_amount)).getText().toString());
        run(activity, "tap:id/btn_send_token", "tap:text/Confirm", "wait:3000");
        assertTrue(texts(activity).contains("Transaction sent"));
        // 0.25 ether is 0.25 × 10^18 wei. Matching exactly expects the recipient to have held
        // nothing before on this node.
        assertEquals(new BigInteger("250000000000000000"), node.balanceOf("0x1111111111111111111111111111111111111111"));
        // the send is stored, and the watch posts it with its hash
        ScreenTools.idle(1000);
        List<String> posted = new ArrayList<>();
        for (Notification n : shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications()) {
            posted.add(n.extras.getCharSequence(Notification.EXTRA_TITLE) + " " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        // The title is "Sent 0.25" and the text is 0x with 64 lowercase hex digits, a 32-byte
        // hash.
        assertTrue(posted.toString(), posted.stream().anyMatch(p -> p.matches("Sent 0\\.25 0x[0-9a-f]{64}")));
    }

    @Test
    public void theTokenPageListsTheTransactionsOfTheExplorerAndOpensOne() throws Exception {
        // a transfer on the node, which the explorer stand-in finds in its blocks
        node.send(ADDRESS, "0x2222222222222222222222222222222222222222", new BigInteger("500000000000000000"));
        Activity activity = startWithImportedWallet();
        homeWithBalance(activity);
        run(activity, "tap:text/ETH", "wait:1000");
        assertTrue(texts(activity).toString(), texts(activity).contains("0x2222222222222222222222222222222222222222"));
        // the row opens its detail, in the network's coin
        run(activity, "tap:text/0x2222222222222222222222222222222222222222");
        List<String> detail = texts(activity);
        // The outgoing 0.5 is shown with a minus sign.
        assertTrue(detail.toString(), detail.contains("-0.5 ETH") && detail.contains("0.000042 ETH") && detail.contains("Successful"));
    }

    /** The bridge page from the trade tab: its Ethereum (L1) side shows the node's balance of the wallet picked on its wallet sheet (SelectMainWalletFragment). */
    @Test
    public void theBridgePageShowsTheEthereumBalanceOfThePickedWallet() throws Exception {
        Activity activity = startWithImportedWallet();
        run(activity, "tap:id/nav_trade", "wait:1000", "tap:id/btn_open_bridge", "wait:1000", "tap:id/tv_select_wallet", "wait:1000", "tap:text/Imported", "wait:2000");
        // Here the amount is plain ether with no price, so 1.25 × 10^18 wei shows as "1.25 ETH".
        String ether = new BigDecimal(node.balanceOf(ADDRESS)).divide(BigDecimal.TEN.pow(18)).stripTrailingZeros().toPlainString();
        List<String> page = texts(activity);
        assertTrue(page.toString(), page.contains(ADDRESS) && page.contains(ether + " ETH"));
    }
}
