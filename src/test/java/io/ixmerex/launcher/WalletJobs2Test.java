package io.ixmerex.launcher;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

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

import java.util.List;

import static io.ixmerex.launcher.CreateWalletJobTest.run;
import static io.ixmerex.launcher.CreateWalletJobTest.texts;
import static io.ixmerex.launcher.ImportWalletJobTest.startWithImportedWallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The biometric unlock, the language and the market search from the wallet home of an imported wallet. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w411dp-h1400dp")
public class WalletJobs2Test {
    /** The app's API (the market's prices): the app builds its API client when it starts, so the host is set before. */
    private static FakeHttp server;

    @BeforeClass
    public static void start() {
        SoftwareKeyStore.install();
        server = new FakeHttp();
        System.setProperty("ixmerex.api.base", server.getBase());
    }

    @AfterClass
    public static void close() {
        System.clearProperty("ixmerex.api.base");
        server.close();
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

    /** The bridge page from the trade tab: the wallet picked on its wallet sheet (SelectMainWalletFragment) is the page's. */
    @Test
    public void theBridgePageTakesTheWalletPickedOnItsSheet() throws Exception {
        Activity activity = ImportWalletJobTest.startWithImportedWallet();
        CreateWalletJobTest.run(activity, "tap:id/nav_trade", "wait:1000", "tap:id/btn_open_bridge", "wait:1000",
                "tap:id/tv_select_wallet", "wait:1000", "tap:text/Imported", "wait:1000");
        assertTrue(CreateWalletJobTest.texts(activity).toString(),
                CreateWalletJobTest.texts(activity).contains("0x9858effd232b4033e47d90003d41ec34ecaeda94"));
    }
}
