package io.ixmerex.launcher;

import android.app.Activity;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From the start: the twelve words are pasted, checked and stored, and the wallet home opens. */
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
        // Both the terms page and the password are handled before the wallet choice is reached.
        Activity activity = CreateWalletJobTest.startAtWalletChoice();
        CreateWalletJobTest.run(activity, "tap:text/Import wallet", "type:id/ed_wallet_name=Imported",
                "tap:id/tv_mnemonic_twele_word", "tap:id/btn_continue_memonic_type",
                "clip:abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about",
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

    /** With 24 words: the twenty-four-word page stores the pasted phrase; the same phrase again, from the wallet sheet, is refused. */
    @Test
    public void pastedTwentyFourWordsImportTheWalletOnce() throws Exception {
        // The last word differs from the twelve-word phrase because it carries the BIP-39
        // checksum.
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon "
                + "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon art";
        Activity activity = CreateWalletJobTest.startAtWalletChoice();
        CreateWalletJobTest.run(activity, "tap:text/Import wallet", "type:id/ed_wallet_name=Long", "tap:id/tv_mnemonic_twenty_four_word",
                "tap:id/btn_continue_memonic_type", "clip:" + phrase, "tap:id/tv_attach_words", "tap:id/btn_import_wallet_twenty", "wait:3000");
        // Polls up to about 10 s, as in startWithImportedWallet.
        for (int i = 0; i < 50 && !CreateWalletJobTest.texts(activity).contains("ETH"); i++) ScreenTools.idle(200);
        List<String> home = CreateWalletJobTest.texts(activity);
        assertTrue(home.toString(), home.contains("Long") && home.contains("ETH"));
        // A second wallet from the wallet sheet goes through the numbered steps and checklist
        // again before reaching the import page.
        CreateWalletJobTest.run(activity, "tap:id/tv_my_wallet", "tap:text/Import wallet", "tap:text/1", "tap:text/2", "tap:text/3",
                "tap:text/4", "tap:text/5", "tap:text/6", "tap:id/check_issue_one", "tap:id/check_issue_two", "tap:id/check_issue_three",
                "tap:id/check_issue_four", "tap:id/check_issue_six", "tap:id/check_issue_seven", "tap:id/check_issue_eight",
                "tap:id/img_arrow", "tap:id/btn_continue_wallet_issue", "tap:text/Import wallet", "type:id/ed_wallet_name=Again",
                "tap:id/tv_mnemonic_twenty_four_word", "tap:id/btn_continue_memonic_type", "clip:" + phrase, "tap:id/tv_attach_words",
                "tap:id/btn_import_wallet_twenty", "wait:3000");
        // The same phrase stored earlier is refused with this toast.
        assertEquals("This wallet already exists", ShadowToast.getTextOfLatestToast());
        // the page stays, and no third wallet was stored
        assertTrue(ScreenTools.find(activity, "id/btn_import_wallet_twenty").isShown());
    }

    /** By QR: the twelve-word page's scan fills the boxes, and the phrase is imported. */
    @Test
    public void aScannedPhraseImportsTheWallet() throws Exception {
        Activity activity = CreateWalletJobTest.startAtWalletChoice();
        CreateWalletJobTest.run(activity, "tap:text/Import wallet", "type:id/ed_wallet_name=Scanned", "tap:id/tv_mnemonic_twele_word",
                "tap:id/btn_continue_memonic_type", "tap:id/btn_twele_words_scan");
        // This must follow the tap that started the scan, since it answers the activity that tap
        // started for a result.
        ScreenTools.scanned(activity, "legal winner thank year wave sausage worth useful legal winner thank yellow");
        CreateWalletJobTest.run(activity, "tap:id/btn_import_twelve", "wait:3000");
        for (int i = 0; i < 50 && !CreateWalletJobTest.texts(activity).contains("ETH"); i++) ScreenTools.idle(200);
        List<String> home = CreateWalletJobTest.texts(activity);
        assertTrue(home.toString(), home.contains("Scanned") && home.contains("ETH"));
    }
}
