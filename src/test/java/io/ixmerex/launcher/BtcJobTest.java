package io.ixmerex.launcher;

import android.app.Activity;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.walletconnect.FakeHttp;
import java.math.BigDecimal;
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

/** Bitcoin from the wallet home of the imported wallet, on the block-data stand-in: the BTC balance, a send from its unspent outputs, and an amount above the balance refused. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w411dp-h1400dp")
public class BtcJobTest {
    /** The address the app derives from the imported phrase (WalletRepositoryImpl.deriveBtcAddress). */
    private static final String ADDRESS = "bc1qcr8te4kr609gcawutmrza0j4xv80jy8z306fyu";
    private static final String RECIPIENT = "bc1qnjg0jd8228aq7egyzacy8cys3knf9xvrerkf9g";
    private static FakeHttp prices;
    private static BtcNode node;

    @BeforeClass
    public static void start() throws Exception {
        // Installed once, before any activity of the class is launched.
        SoftwareKeyStore.install();
        prices = new FakeHttp();
        prices.reply("/prices/binance.json", "[{\"symbol\":\"BTCUSDT\",\"price\":\"60000\"}]", 200);
        // The chain starts with one output of 150000 satoshi (0.0015 BTC) at the wallet's address.
        // The node is static, so a send in one test changes the balance later tests see.
        node = new BtcNode(ADDRESS, 150000);
        System.setProperty("ixmerex.api.base", prices.getBase());
        // The block-data API lives under v1/btc/main; the mempool base is the server root.
        System.setProperty("ixmerex.btc.api", node.base + "v1/btc/main");
        System.setProperty("ixmerex.btc.mempool", node.base);
    }

    @AfterClass
    public static void close() {
        System.clearProperty("ixmerex.api.base");
        System.clearProperty("ixmerex.btc.api");
        System.clearProperty("ixmerex.btc.mempool");
        prices.close();
        node.close();
    }

    /**
     * The balance in satoshi, read from the node at each call rather than taken as 150000, because
     * tests share the node.
     */
    private static long balance(String address) throws Exception {
        return node.get("v1/btc/main/addrs/" + address + "/balance").get("balance").getAsLong();
    }

    /** The wallet home once its BTC row shows the stand-in's balance of the wallet's address, in BTC. */
    private static Activity homeWithBtcBalance() throws Exception {
        Activity activity = startWithImportedWallet();
        // Satoshi to BTC as the row prints it: 150000 gives 0.0015. toPlainString keeps the value
        // out of exponent form.
        String btc = new BigDecimal(balance(ADDRESS)).movePointLeft(8).stripTrailingZeros().toPlainString();
        // the BTC row is the last default one
        for (int i = 0; i < 100 && !texts(activity).contains(btc); i++) run(activity, "scroll:id/rec_wallet_token");
        assertTrue(texts(activity).toString(), texts(activity).contains(btc));
        return activity;
    }

    private static Activity btcSendPage() throws Exception {
        Activity activity = homeWithBtcBalance();
        run(activity, "tap:text/BTC", "tap:text/Send", "wait:1000");
        return activity;
    }

    @Test
    public void theHomeShowsTheBtcBalanceOfTheStandInInUsdt() throws Exception {
        List<String> home = texts(homeWithBtcBalance());
        // at the API's price of 60000
        BigDecimal usdt = new BigDecimal(balance(ADDRESS)).movePointLeft(8).multiply(new BigDecimal(60000));
        assertTrue(home.toString(), home.stream().anyMatch(t -> t.matches("[0-9.]+") && new BigDecimal(t).compareTo(usdt) == 0));
    }

    @Test
    public void satoshisSentLeaveTheRecipientsOutputAndTheChangeOnTheStandIn() throws Exception {
        long before = balance(ADDRESS);
        Activity activity = btcSendPage();
        // the fee first: the send button follows the address and the amount
        run(activity, "type:id/edt_network_fee=1000", "type:id/edt_address_to=" + RECIPIENT, "type:id/edt_send_amount=40000",
                "tap:id/btn_send_token", "tap:text/Confirm", "wait:3000");
        assertTrue(texts(activity).toString(), texts(activity).contains("Transaction sent"));
        JsonArray recipient = node.get("v1/btc/main/addrs/" + RECIPIENT + "?unspentOnly=true").getAsJsonArray("txrefs");
        assertEquals(1, recipient.size());
        assertEquals(40000, recipient.get(0).getAsJsonObject().get("value").getAsLong());
        // the change, in the same transaction: all the wallet's outputs were spent, less the amount and the fee
        JsonArray change = node.get("v1/btc/main/addrs/" + ADDRESS + "?unspentOnly=true").getAsJsonArray("txrefs");
        assertEquals(1, change.size());
        JsonElement txHash = change.get(0).getAsJsonObject().get("tx_hash");
        assertEquals(recipient.get(0).getAsJsonObject().get("tx_hash"), txHash);
        // From the seeded 150000: 150000 − 40000 − 1000 = 109000 satoshi of change.
        assertEquals(before - 40000 - 1000, change.get(0).getAsJsonObject().get("value").getAsLong());
    }

    @Test
    public void anAmountAboveTheBalanceIsRefused() throws Exception {
        long before = balance(ADDRESS);
        Activity activity = btcSendPage();
        // One satoshi above the balance.
        run(activity, "type:id/edt_network_fee=1000", "type:id/edt_address_to=" + RECIPIENT, "type:id/edt_send_amount=" + (before + 1),
                "tap:id/btn_send_token", "tap:id/btn_send_token"); // a second tap is refused too
        assertEquals("Not enough balance", String.valueOf(((TextView) ScreenTools.find(activity, "id/edt_send_amount")).getError()));
        List<String> shown = texts(activity);
        assertTrue(shown.toString(), !shown.contains("Confirm"));
        // Nothing reached the node: the balance is unchanged.
        assertEquals(before, balance(ADDRESS));
    }
}
