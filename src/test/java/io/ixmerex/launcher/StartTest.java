package io.ixmerex.launcher;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixmerex.wallet.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/** The start: App and the launcher activity come up as Android starts them and show the first page (terms). */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StartTest {
    @BeforeClass
    public static void keyStore() {
        // The app's encrypted preferences find their master key through this provider, so it must
        // be installed before the launch.
        SoftwareKeyStore.install();
    }

    @Test
    public void launchingTheAppShowsTheTermsPage() {
        Activity activity = ScreenTools.launch(MainActivity.class);
        // Idling lets the start's posted work run so that the terms page gets drawn.
        ScreenTools.idle(200);
        assertTrue(ScreenTools.visibleTexts(activity.getWindow().getDecorView())
                .contains("I have read and accept the terms of use"));
    }
}
