package io.ixmerex.launcher;

import android.app.Activity;
import com.walletconnect.FakeHttp;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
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

/**
 * The other EVM networks from the start, on a local BNB Smart Chain node (ganache, chain id 56) that
 * the config's rpc.json names, its explorer stand-in and an ERC-20 on it: the BNB balance and a BNB
 * send; a custom token's balance, a token send and the transfer in the token page's history.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w411dp-h1400dp")
public class EvmJobTest {
    private static FakeHttp config;
    private static EthNode bnb;
    private static String token;
    /** m/44'/60'/0'/0/0 of the imported phrase, funded on the node and holding the token's supply. */
    private static final String ADDRESS = "0x9858effd232b4033e47d90003d41ec34ecaeda94";

    @BeforeClass
    public static void start() throws Exception {
        SoftwareKeyStore.install();
        // Chain id 56, BNB Smart Chain's, so this node stands for that network. It is shared by
        // both tests.
        bnb = new EthNode(56);
        token = bnb.deployToken(ADDRESS, "TKN", "1000000000000000000000");
        config = new FakeHttp();
        config.reply("/prices/binance.json", "[{\"symbol\":\"BNBUSDT\",\"price\":\"600\"}]", 200);
        // rpc.json maps the BSC network to this node's URL.
        config.reply("/rpc.json", "{\"BSC\":\"" + bnb.url + "\"}", 200);
        System.setProperty("ixmerex.api.base", config.getBase());
        System.setProperty("ixmerex.config.base", config.getBase());
        // explorer() returns only once the explorer has printed its first line.
        System.setProperty("ixmerex.bscscan.api", bnb.explorer());
    }

    @AfterClass
    public static void close() {
        System.clearProperty("ixmerex.api.base");
        System.clearProperty("ixmerex.config.base");
        System.clearProperty("ixmerex.bscscan.api");
        config.close();
        bnb.close();
    }

    /** The screen once it shows the text (or after ten seconds). */
    private static List<String> showing(Activity activity, String text) {
        // Polls for up to 50 × 200 ms, ten seconds in all.
        for (int i = 0; i < 50 && !texts(activity).contains(text); i++) ScreenTools.idle(200);
        return texts(activity);
    }

    @Test
    public void bnbOfItsNodeOnTheHomeAndSentThere() throws Exception {
        Activity activity = startWithImportedWallet();
        // rpc.json, read at the start, points the BNB row at its node: the wallet's total is its BNB at 600 USDT
        BigDecimal coins = new BigDecimal(bnb.balanceOf(ADDRESS)).divide(BigDecimal.TEN.pow(18));
        // For 1 BNB: 1 × 600 = 600.00. Stripping the zeros and printing plain gives "600", not
        // "6E+2".
        String total = coins.multiply(new BigDecimal("600")).setScale(2, RoundingMode.HALF_EVEN).stripTrailingZeros().toPlainString();
        List<String> home = showing(activity, total);
        assertTrue(home.toString(), home.contains(total));
        run(activity, "tap:text/BNB", "tap:text/Send", "tap:id/img_scan");
        // The recipient arrives as a scanned code instead of being typed.
        ScreenTools.scanned(activity, "0x2222222222222222222222222222222222222222");
        run(activity, "type:id/edt_send_amount=0.25", "tap:id/btn_send_token", "tap:text/Confirm");
        assertTrue(showing(activity, "Transaction sent").contains("Transaction sent"));
        // 0.25 BNB is 2.5 × 10^17 wei.
        assertEquals(new BigInteger("250000000000000000"), bnb.balanceOf("0x2222222222222222222222222222222222222222"));
    }

    @Test
    public void aTokenOfTheNodeOnTheHomeSentAndInItsHistory() throws Exception {
        Activity activity = startWithImportedWallet();
        run(activity, "tap:id/fab_add_token", "wait:1000", "tap:text/Add custom token",
                "tap:id/edt_select_network", "tap:text/Binance Smart Chain", "type:id/edt_symbol=TKN",
                "type:id/edt_address=" + token, "type:id/edt_decimal=18", "tap:id/btn_submit", "back");
        // the contract's balanceOf, 1000 TKN, on the token's row
        assertTrue(texts(activity).toString(), showing(activity, "1000").contains("TKN"));
        run(activity, "tap:text/TKN", "tap:text/Send", "tap:id/img_scan");
        ScreenTools.scanned(activity, "0x3333333333333333333333333333333333333333");
        run(activity, "type:id/edt_send_amount=12.5", "tap:id/btn_send_token", "tap:text/Confirm");
        assertTrue(showing(activity, "Transaction sent").contains("Transaction sent"));
        // 12.5 TKN at 18 decimals is 12.5 × 10^18 units.
        assertEquals(new BigInteger("12500000000000000000"), bnb.tokenBalanceOf(token, "0x3333333333333333333333333333333333333333"));
        // the token page's history, from the explorer stand-in's tokentx of the node's Transfer logs
        run(activity, "back", "tap:text/TKN");
        List<String> page = showing(activity, "0x3333333333333333333333333333333333333333");
        assertTrue(page.toString(), page.contains("0x3333333333333333333333333333333333333333"));
    }
}
