package io.ixmerex.launcher;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.JsonParser;
import com.ixmerex.data.local.EncryptSharedPref;
import com.ixmerex.domain.model.Order;
import com.ixmerex.wallet.trade.viewmodel.TradeViewModel;
import com.walletconnect.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static io.ixmerex.launcher.CreateWalletJobTest.run;
import static io.ixmerex.launcher.CreateWalletJobTest.texts;
import static io.ixmerex.launcher.ImportWalletJobTest.startWithImportedWallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The exchange account from the trade tab of an imported wallet (log in, the empty-password check, sign up, Google sign-in, log out), the exchange, its history and a DEX market order, on the exchange stand-in (stubs/exchange). */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w411dp-h1400dp")
public class ExchangeAccountJobTest {
    private static final String[] HOSTS = {"exchange", "stats", "backend", "api", "config"};
    private static Process server;
    private static String base;

    @BeforeClass
    public static void keyStore() {
        SoftwareKeyStore.install();
    }

    /** A fresh stand-in for each test, so that no test sees another's balances. */
    @Before
    public void start() throws Exception {
        File script = new File("../stubs/exchange/exchange.js");
        if (!script.exists()) script = new File("stubs/exchange/exchange.js");
        // a user with a one-time code, as the exchange's settings give one
        server = new ProcessBuilder("node", script.getPath(), "--user", "trader:secret:24680", "--user", "maker:secret").redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        if (line == null || !line.startsWith("exchange ")) throw new IllegalStateException("exchange stand-in did not start: " + line);
        base = "http://127.0.0.1:" + line.substring(9).trim() + "/";
        for (String host : HOSTS) System.setProperty("ixmerex." + host + ".base", base);
    }

    @After
    public void stop() {
        for (String host : HOSTS) System.clearProperty("ixmerex." + host + ".base");
        server.destroy();
    }

    private static String token(Activity activity) {
        return new EncryptSharedPref(activity).getUserToken();
    }

    private static void waitForToken(Activity activity, boolean stored) {
        for (int i = 0; i < 50 && (token(activity) != null) != stored; i++) ScreenTools.idle(200);
    }

    /** The log-in page, reached from the trade tab while no token is stored. */
    private static Activity loginPage() throws Exception {
        Activity activity = startWithImportedWallet();
        run(activity, "tap:id/nav_trade", "tap:id/btn_trade_login");
        return activity;
    }

    static Activity loggedIn() throws Exception {
        Activity activity = loginPage();
        run(activity, "type:id/ed_username=trader", "type:id/ed_password=secret", "type:id/ed_otp=24680", "tap:id/login_button");
        waitForToken(activity, true);
        return activity;
    }

    @Test
    public void logInWithPasswordAndCodeStoresTheToken() throws Exception {
        Activity activity = loggedIn();
        assertNotNull(token(activity));
        // back on the trade tab: the balance of the default market's quote currency from the stand-in, no log-in entry
        run(activity, "back", "wait:1000");
        List<String> trade = texts(activity);
        assertTrue(trade.toString(), trade.stream().anyMatch(t -> t.startsWith("500") && t.endsWith("USDT")) && !trade.contains("Login"));
        run(activity, "tap:id/nav_menu", "tap:text/Settings");
        assertTrue(texts(activity).contains("Log out"));
    }

    @Test
    public void anEmptyPasswordStaysOnTheLoginPage() throws Exception {
        Activity activity = loginPage();
        run(activity, "type:id/ed_username=trader", "tap:id/login_button", "wait:1000");
        assertTrue(texts(activity).contains("Register"));
        assertNull(token(activity));
    }

    @Test
    public void signUpStoresTheNewAccountsToken() throws Exception {
        Activity activity = loginPage();
        // a taken name is refused, and the page says so
        run(activity, "tap:id/register_view", "type:id/email=trader", "type:id/password=pass1", "tap:id/check", "tap:id/register", "wait:1000");
        assertEquals("this UserName is already exist", ShadowToast.getTextOfLatestToast());
        run(activity, "type:id/email=new@example.com", "tap:id/register");
        waitForToken(activity, true);
        assertNotNull(token(activity));
        assertEquals("Logged in", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void googleSignInStoresTheBackendsToken() throws Exception {
        Activity activity = loginPage();
        // ScreenTools answers Google's sign-in screen with an account and its id token
        run(activity, "tap:id/google_sign_in_button");
        waitForToken(activity, true);
        assertNotNull(token(activity));
        assertEquals("Logged in", ShadowToast.getTextOfLatestToast());
    }

    /** The exchange page from the trade tab of the logged-in user, its pair picked as ETH to USDT and the amount typed. */
    private static Activity exchangingEth(String amount) throws Exception {
        Activity activity = loggedIn();
        run(activity, "back", "tap:id/btn_open_exchange", "wait:1000", "tap:id/layout_select_src", "tap:text/ETH",
                "type:id/et_src_price=" + amount, "tap:id/btn_exchange", "wait:1000");
        return activity;
    }

    @Test
    public void anExchangeMovesTheBalancesAndIsListedInTheHistory() throws Exception {
        Activity activity = exchangingEth("0.01");
        // the confirmation sheet at the stand-in's estimate
        assertTrue(texts(activity).toString(), texts(activity).contains("30 USDT"));
        run(activity, "tap:id/btn_convert", "wait:1000");
        List<String> page = texts(activity);
        assertTrue(page.toString(), page.contains("0.49") && "Exchange submitted".equals(ShadowToast.getTextOfLatestToast()));
        run(activity, "tap:id/iv_history", "wait:1000");
        List<String> history = texts(activity);
        assertTrue(history.toString(), history.contains("Exchange history") && history.contains("1 eth = 3,000 usdt") && history.contains("30"));
    }

    @Test
    public void anAmountUnderTheMinimumOpensTheMinimumSheet() throws Exception {
        // 5 USDT's worth at 3,000 is 0.001666 ETH
        List<String> sheet = texts(exchangingEth("0.001"));
        assertTrue(sheet.toString(), sheet.contains("Minimum amount") && sheet.stream().anyMatch(t -> t.contains("0.001666")));
    }

    /** The stand-in's answer to a form posted with a user's key (none for null), as the exchange's API takes it. */
    private static String post(String path, String key, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setDoOutput(true);
        if (key != null) connection.setRequestProperty("Authorization", "token " + key);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aDexMarketOrderFillsFromTheBookAndIsListedAmongTheUsersOrders() throws Exception {
        // another user's limit order to sell 0.0001 BTC at 96,000 USDT: the market's book
        String key = JsonParser.parseString(post("auth/login", null, "username=maker&password=secret&captcha=1")).getAsJsonObject().get("key").getAsString();
        post("market/orders/add", key, "type=sell&execution=limit&srcCurrency=btc&dstCurrency=usdt&amount=0.0001&price=96000");
        Activity activity = loggedIn();
        run(activity, "back", "tap:id/btn_open_dex", "wait:1000", "tap:id/tv_market_pair", "wait:1500");
        // the market sheet lists the exchange's active currencies (v2/options), their last prices from market/stats
        List<String> markets = texts(activity);
        assertEquals(markets.toString(), "97,000", markets.get(markets.indexOf("BTC/USDT") + 1));
        assertTrue(markets.toString(), markets.contains("SOL/USDT"));
        run(activity, "tap:text/BTC/USDT", "wait:1000");
        assertTrue(texts(activity).toString(), texts(activity).contains("96,000"));
        run(activity, "type:id/et_trade_amount=0.0001", "tap:id/btn_submit_order", "tap:id/btn_confirm", "wait:1000");
        // 0.0001 BTC bought from the book at 96,000 USDT from 500 USDT
        List<String> page = texts(activity);
        assertTrue(page.toString(), page.contains("490.4 USDT") && "Transaction submitted".equals(ShadowToast.getTextOfLatestToast()));
        TradeViewModel trade = new ViewModelProvider((ViewModelStoreOwner) activity).get(TradeViewModel.class);
        trade.getOrdersHistory();
        for (int i = 0; i < 50 && !(trade.getOrdersLive().getValue() instanceof Result.Success); i++) ScreenTools.idle(200);
        List<Order> orders = ((Result.Success<ArrayList<Order>>) trade.getOrdersLive().getValue()).data;
        assertEquals(1, orders.size());
        // a market order's price is its total
        assertEquals("buy BTC-USDT 9.6", orders.get(0).getType() + " " + orders.get(0).getMarket() + " " + orders.get(0).getPrice());
        assertEquals(0.0001, orders.get(0).getAmount(), 1e-12);
    }

    @Test
    public void theMarketSheetClosesWhenTheActivityIsRecreated() throws Exception {
        Activity activity = loggedIn();
        run(activity, "back", "tap:id/btn_open_exchange", "wait:1000", "tap:id/layout_select_src");
        assertFalse(ScreenTools.recreatedFragments(activity).contains("SelectMarketExchangeFragment"));
    }

    @Test
    public void theOrderConfirmationClosesWhenTheActivityIsRecreated() throws Exception {
        Activity activity = loggedIn();
        run(activity, "back", "tap:id/btn_open_dex", "wait:1000", "type:id/et_trade_amount=0.0001", "tap:id/btn_submit_order");
        assertTrue(texts(activity).toString(), ScreenTools.find(activity, "id/btn_confirm").isShown());
        assertFalse(ScreenTools.recreatedFragments(activity).contains("ConfirmTradeSheet"));
    }

    @Test
    public void logOutClearsTheToken() throws Exception {
        Activity activity = loggedIn();
        run(activity, "tap:id/nav_menu", "tap:text/Settings", "tap:text/Log out");
        assertNull(token(activity));
        assertFalse(texts(activity).contains("Log out"));
    }
}
