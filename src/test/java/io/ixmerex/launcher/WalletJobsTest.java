package io.ixmerex.launcher;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.ListAdapter;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.domain.model.Token;
import com.ixmerex.wallet.MainActivity;

import com.walletconnect.FakeHttp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowBiometricPrompt;

import java.util.ArrayList;
import java.util.List;

import static io.ixmerex.launcher.CreateWalletJobTest.run;
import static io.ixmerex.launcher.CreateWalletJobTest.texts;
import static io.ixmerex.launcher.ImportWalletJobTest.startWithImportedWallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Receive, send, known tokens switched on and off, a second wallet and the wallet list, the market and a favourite, currency, theme, password and secret phrase, the update check, the biometric unlock, the language and the market search from the wallet home of an imported wallet (the abandon ... about phrase). */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w411dp-h1400dp")
public class WalletJobsTest {
    /** The app's API and stats host: the app builds its API client when it starts, so the hosts are set before. */
    private static FakeHttp server;

    @BeforeClass
    public static void start() {
        SoftwareKeyStore.install();
        server = new FakeHttp();
        System.setProperty("ixmerex.api.base", server.getBase());
        System.setProperty("ixmerex.stats.base", server.getBase());
        System.setProperty("ixmerex.config.base", server.getBase());
    }

    @AfterClass
    public static void close() {
        System.clearProperty("ixmerex.api.base");
        System.clearProperty("ixmerex.stats.base");
        System.clearProperty("ixmerex.config.base");
        server.close();
    }

    @Test
    public void receiveShowsTheAddressOfThePickedToken() throws Exception {
        Activity activity = startWithImportedWallet();
        ScreenTools.run(activity, "tap:text/Receive");
        ScreenTools.run(activity, "tap:text/UNI");
        // m/44'/60'/0'/0/0 of the phrase
        assertTrue(texts(activity).contains("0x9858effd232b4033e47d90003d41ec34ecaeda94"));
    }

    @Test
    public void sendOpensTheTokenSheetOfTheWallet() throws Exception {
        Activity activity = startWithImportedWallet();
        ScreenTools.run(activity, "tap:text/Send");
        List<String> sheet = texts(activity);
        assertTrue(sheet.toString(), sheet.contains("Select token") && sheet.contains("BNB"));
    }

    @Test
    public void theMarketTabListsThePricesOfTheApi() throws Exception {
        List<String> market = texts(marketTabShowing("[{\"symbol\":\"BTCUSDT\",\"price\":\"97000\"},{\"symbol\":\"ADABTC\",\"price\":\"0.00001\"}]", "97000"));
        assertTrue(market.toString(), market.contains("97000") && market.contains("0.00001"));
    }

    /** The market tab of the imported wallet with the API's prices, once it shows the price (or after thirty seconds). */
    private static Activity marketTabShowing(String prices, String price) throws Exception {
        server.reply("/prices/binance.json", prices, 200);
        server.reply("/market/stats", "{\"status\":\"ok\",\"stats\":{\"usdt-rls\":{\"latest\":\"600000\"}}}", 200);
        Activity activity = startWithImportedWallet();
        ScreenTools.run(activity, "tap:id/nav_market");
        // the prices come from the server, then through the app's database
        for (int i = 0; i < 150 && !texts(activity).contains(price); i++) ScreenTools.idle(200);
        return activity;
    }

    @Test
    public void aMarketStarredInTheListIsAFavourite() throws Exception {
        Activity activity = marketTabShowing("[{\"symbol\":\"ADAUSDT\",\"price\":\"0.9\"}]", "0.9");
        CreateWalletJobTest.run(activity, "tap:text/Favorites", "wait:1000");
        RecyclerView favourites = activity.findViewById(io.ixmerex.R.id.rec_fav);
        assertEquals(0, favourites.getAdapter().getItemCount());
        // the star of the All list's row, kept in the app's database
        CreateWalletJobTest.run(activity, "tap:text/All", "wait:500", "tap:id/img_favorite", "wait:1000", "tap:text/Favorites", "wait:1000");
        favourites = activity.findViewById(io.ixmerex.R.id.rec_fav);
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertTrue(texts(activity).contains("ADA"));
    }

    @Test
    public void theThemeChosenInTheMenuIsShownThere() throws Exception {
        Activity activity = startWithImportedWallet();
        ScreenTools.run(activity, "tap:id/nav_menu");
        ScreenTools.run(activity, "tap:text/Theme");
        ScreenTools.run(activity, "tap:text/Dark");
        ScreenTools.idle(1000);
        assertTrue(texts(activity).toString(), texts(activity).contains("Dark"));
        // the night mode is the process's: back to the app's default, so that the next test's activity isn't recreated
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void theChangedPasswordUnlocksTheSecretPhrase() throws Exception {
        Activity activity = startWithImportedWallet();
        CreateWalletJobTest.run(activity, "tap:id/nav_menu", "tap:text/Change password", "type:id/ed_password=123456",
                "type:id/ed_new_passsword=654321", "type:id/ed_re_new_password=654321", "tap:id/btn_change_password",
                "wait:1000", "tap:text/Show secret phrase", "tap:text/6", "tap:text/5", "tap:text/4", "tap:text/3",
                "tap:text/2", "tap:text/1", "tap:id/cb_issue_one", "tap:id/cb_issue_two", "tap:id/cb_issue_three",
                "tap:id/btn_continue_wallet_issue");
        List<String> phrase = texts(activity);
        assertTrue(phrase.toString(), phrase.indexOf("12") >= 0 && "about".equals(phrase.get(phrase.indexOf("12") + 1)));
    }

    @Test
    public void theOlderMenuListsTheWallets() throws Exception {
        Activity activity = startWithImportedWallet();
        CreateWalletJobTest.run(activity, "tap:id/nav_menu", "tap:text/Settings", "tap:text/Change or add wallet");
        assertTrue(texts(activity).contains("Imported"));
        // the menu tab tapped again goes back to its first page, and tapped there once more, its items still open
        CreateWalletJobTest.run(activity, "tap:id/nav_menu", "tap:id/nav_menu", "tap:text/WalletConnect");
        assertTrue(texts(activity).toString(), texts(activity).contains("Scan to connect"));
    }

    @Test
    public void aSecondWalletImportedFromTheWalletSheetAndTheFirstChosenAgain() throws Exception {
        Activity activity = startWithImportedWallet();
        CreateWalletJobTest.run(activity, "tap:id/tv_my_wallet", "tap:text/Import wallet", "tap:text/1", "tap:text/2",
                "tap:text/3", "tap:text/4", "tap:text/5", "tap:text/6", "tap:id/check_issue_one", "tap:id/check_issue_two",
                "tap:id/check_issue_three", "tap:id/check_issue_four", "tap:id/check_issue_six", "tap:id/check_issue_seven",
                "tap:id/check_issue_eight", "tap:id/img_arrow", "tap:id/btn_continue_wallet_issue", "tap:text/Import wallet",
                "type:id/ed_wallet_name=Second", "tap:id/tv_mnemonic_twele_word", "tap:id/btn_continue_memonic_type",
                "clip:legal winner thank year wave sausage worth useful legal winner thank yellow",
                "tap:id/tv_attach_words", "tap:id/btn_import_twelve", "wait:3000");
        assertEquals("Second", ((TextView) ScreenTools.find(activity, "id/tv_my_wallet")).getText().toString());
        CreateWalletJobTest.run(activity, "tap:id/tv_my_wallet", "tap:text/Imported", "wait:1000");
        assertEquals("Imported", ((TextView) ScreenTools.find(activity, "id/tv_my_wallet")).getText().toString());
        // the older menu's list chooses too (SelectWalletObserver's WalletSelectCallback)
        CreateWalletJobTest.run(activity, "tap:id/nav_menu", "tap:text/Settings", "tap:text/Change or add wallet",
                "tap:text/Second", "wait:1000", "tap:id/nav_wallet", "wait:1000");
        assertEquals("Second", ((TextView) ScreenTools.find(activity, "id/tv_my_wallet")).getText().toString());
    }

    @Test
    public void aSecondWalletCreatedFromTheWalletSheet() throws Exception {
        Activity activity = startWithImportedWallet();
        CreateWalletJobTest.run(activity, "tap:id/tv_my_wallet", "tap:text/Create wallet", "tap:text/1", "tap:text/2", "tap:text/3",
                "tap:text/4", "tap:text/5", "tap:text/6", "tap:id/check_issue_one", "tap:id/check_issue_two", "tap:id/check_issue_three",
                "tap:id/check_issue_four", "tap:id/check_issue_six", "tap:id/check_issue_seven", "tap:id/check_issue_eight",
                "tap:id/img_arrow", "tap:id/btn_continue_wallet_issue");
        CreateWalletJobTest.confirmNewTwelveWords(activity);
        // the wallet sheet lists the imported wallet and the new one (stored under the view model's title, still "Imported")
        CreateWalletJobTest.run(activity, "tap:id/tv_my_wallet", "wait:1000");
        List<String> sheet = CreateWalletJobTest.texts(activity);
        assertEquals(sheet.toString(), 2, java.util.Collections.frequency(sheet.subList(sheet.indexOf("My wallet"), sheet.size()), "Imported"));
    }

    @Test
    public void aKnownTokenSwitchedOnInTheTokenSheetJoinsTheHomeAndLeavesItSwitchedOff() throws Exception {
        Activity activity = startWithImportedWallet();
        CreateWalletJobTest.run(activity, "tap:id/fab_add_token", "wait:1000", "tap:text/UNI", "tap:id/tv_close");
        // the wallet's seven native tokens stay beside it, once each
        assertEquals("[ETH, BNB, MATIC, FTM, AVAX, TRX, BTC, UNI]", homeRowsInTime(activity, 8).toString());
        CreateWalletJobTest.run(activity, "tap:id/fab_add_token", "wait:1000", "tap:text/UNI", "tap:id/tv_close");
        assertEquals("[ETH, BNB, MATIC, FTM, AVAX, TRX, BTC]", homeRowsInTime(activity, 7).toString());
    }

    @Test
    public void aCustomTokenFromTheFormJoinsTheHome() throws Exception {
        Activity activity = startWithImportedWallet();
        CreateWalletJobTest.run(activity, "tap:id/fab_add_token", "wait:1000", "tap:text/Add custom token",
                "tap:id/edt_select_network", "tap:text/Ethereum", "type:id/edt_symbol=TKN",
                "type:id/edt_address=0x3333333333333333333333333333333333333333", "type:id/edt_decimal=18", "tap:id/btn_submit");
        assertEquals("[ETH, BNB, MATIC, FTM, AVAX, TRX, BTC, TKN]", homeRowsInTime(activity, 8).toString());
    }

    @Test
    public void sheetsShownWhenTheActivityIsRecreatedClose() throws Exception {
        Activity activity = startWithImportedWallet();
        CreateWalletJobTest.run(activity, "tap:id/fab_add_token", "wait:1000", "tap:text/Add custom token", "tap:id/edt_select_network");
        assertTrue(ScreenTools.find(activity, "id/rec_networks").isShown());
        List<String> fragments = ScreenTools.recreatedFragments(activity);
        assertFalse(fragments.toString(), fragments.contains("CustomTokenFragment") || fragments.contains("SelectNetworkBottomSheet"));
    }

    @Test
    public void theOtherWalletSheetClosesWhenTheActivityIsRecreated() throws Exception {
        Activity activity = startWithImportedWallet();
        CreateWalletJobTest.run(activity, "tap:text/ETH", "tap:text/Send", "tap:id/tv_other_wallets", "wait:1000");
        assertTrue(ScreenTools.find(activity, "id/btn_close").isShown());
        assertFalse(ScreenTools.recreatedFragments(activity).contains("SelectOtherWalletBottomSheet"));
    }

    /** The symbols of the home's token rows once there are that many of them (or after ten seconds). */
    private static List<String> homeRowsInTime(Activity activity, int rows) {
        RecyclerView list = activity.findViewById(io.ixmerex.R.id.rec_wallet_token);
        List<String> symbols = new ArrayList<>();
        for (int i = 0; i < 50 && symbols.size() != rows; i++) {
            ScreenTools.idle(200);
            symbols.clear();
            for (Token token : ((ListAdapter<Token, ?>) list.getAdapter()).getCurrentList()) symbols.add(token.getSymbol());
        }
        return symbols;
    }

    @Test
    public void aNewerVersionOfTheConfigOffersTheUpdateAtTheStart() throws Exception {
        server.reply("/version.json", "{\"status\":\"ok\",\"version\":{\"android\":99999999,\"androidMin\":1,\"api\":\"2\",\"web\":\"2\"}}", 200);
        Activity activity = org.robolectric.Robolectric.buildActivity(com.ixmerex.wallet.MainActivity.class).setup().get();
        ScreenTools.idle(1000);
        List<String> screen = texts(activity);
        server.reply("/version.json", "{}", 404);
        // not forced: below the latest version, above the minimum, so it can be put off
        assertTrue(screen.toString(), screen.contains("A new version of the app is available") && screen.contains("Cancel"));
    }

    @Test
    public void withoutATetherPriceTheHomeUnitStepAndTheFavouritesShow() throws Exception {
        server.reply("/market/stats", "{}", 404);
        Activity activity = startWithImportedWallet();
        ScreenTools.run(activity, "tap:id/img_unit");
        assertTrue(ScreenTools.find(activity, "id/tv_currency_unit").isShown());
        CreateWalletJobTest.run(activity, "tap:id/nav_market", "tap:text/Favorites", "wait:1000");
        assertEquals(0, ((RecyclerView) activity.findViewById(io.ixmerex.R.id.rec_fav)).getAdapter().getItemCount());
    }

    @Test
    public void theHomeUnitStepsToRialWithTheTetherPriceOfTheStart() throws Exception {
        // MainActivity stores the tether price from the stats host when it starts
        server.reply("/market/stats", "{\"status\":\"ok\",\"stats\":{\"usdt-rls\":{\"latest\":\"600000\"}}}", 200);
        Activity activity = startWithImportedWallet();
        ScreenTools.run(activity, "tap:id/img_unit");
        assertEquals("RLS", ((TextView) ScreenTools.find(activity, "id/tv_currency_unit")).getText().toString());
    }

    @Test
    public void theBiometricPromptUnlocksThePin() throws Exception {
        MainActivity activity = (MainActivity) startWithImportedWallet();
        // a device with a secure lock screen whose biometrics the app may use (Robolectric's prompt answers)
        shadowOf(activity.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.USE_BIOMETRIC);
        run(activity, "tap:id/nav_menu", "tap:text/Show secret phrase");
        assertTrue(activity.getPincodeShown());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        run(activity, "wait:500");
        assertFalse(activity.getPincodeShown());
    }

    @Test
    public void aLanguageChosenInTheMenuRunsTheApp() throws Exception {
        Activity activity = startWithImportedWallet();
        run(activity, "tap:id/nav_menu", "tap:id/tv_change_language", "tap:text/فارسی", "wait:1000");
        // the activity is recreated in the chosen locale
        Activity now = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).iterator().next();
        assertEquals("fa", now.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(texts(now).toString(), texts(now).contains("فارسی"));
    }

    @Test
    public void aMarketSearchNarrowsTheList() throws Exception {
        server.reply("/prices/binance.json", "[{\"symbol\":\"ADAUSDT\",\"price\":\"0.9\"},{\"symbol\":\"XRPUSDT\",\"price\":\"0.5\"}]", 200);
        Activity activity = startWithImportedWallet();
        run(activity, "tap:id/nav_market");
        for (int i = 0; i < 150 && !texts(activity).contains("0.5"); i++) ScreenTools.idle(200);
        assertTrue(texts(activity).toString(), texts(activity).contains("0.9"));
        run(activity, "type:id/edt_search=ada", "wait:1000");
        List<String> market = texts(activity);
        assertTrue(market.toString(), market.contains("0.9") && !market.contains("0.5"));
    }
}
