package io.ixmerex.launcher;

import android.app.Activity;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** Job 5 from the start: the twelve words are pasted, checked and stored, and the wallet home opens. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w411dp-h1400dp")
public class ImportWalletJobTest {
    @BeforeClass
    public static void keyStore() {
        SoftwareKeyStore.install();
    }

    /** From the terms page through the password and the checklist to a stored wallet of the twelve words and its home. */
    static Activity startWithImportedWallet() throws Exception {
        Activity activity = CreateWalletJobTest.startAtWalletChoice();
        CreateWalletJobTest.run(activity, "tap:text/Import wallet", "type:id/ed_wallet_name=Imported",
                "tap:id/tv_mnemonic_twele_word", "tap:id/btn_continue_memonic_type",
                // the paste drops the clip's first token (its label) and fills the boxes with the twelve after it
                "clip:words: abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about",
                "tap:id/tv_attach_words", "tap:id/btn_import_twelve", "wait:3000");
        // the home's rows come from the database once the wallet's tokens are stored
        for (int i = 0; i < 50 && !CreateWalletJobTest.texts(activity).contains("ETH"); i++) ScreenTools.idle(200);
        return activity;
    }

    @Test
    public void pastedTwelveWordsImportTheWallet() throws Exception {
        List<String> home = CreateWalletJobTest.texts(startWithImportedWallet());
        assertTrue(home.toString(), home.contains("Imported") && home.contains("ETH"));
    }
}
