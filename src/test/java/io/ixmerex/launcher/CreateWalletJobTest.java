package io.ixmerex.launcher;

import android.app.Activity;

import com.ixmerex.wallet.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From the start: terms, password, checklist, a new 12-word phrase shown, confirmed and saved. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w411dp-h1400dp")
public class CreateWalletJobTest {
    @BeforeClass
    public static void keyStore() {
        SoftwareKeyStore.install();
    }

    static List<String> texts(Activity activity) {
        List<String> all = new ArrayList<>();
        // Every window root is read, so dialogs and popups count as shown text.
        for (android.view.View root : ScreenTools.roots(activity)) all.addAll(ScreenTools.visibleTexts(root));
        return all;
    }

    /** From the terms page through the password and the checklist to the choice of a new or an imported wallet. */
    static Activity startAtWalletChoice() throws Exception {
        Activity activity = ScreenTools.launch(MainActivity.class);
        ScreenTools.idle(300);
        run(activity, "tap:text/I have read and accept the terms of use", "tap:text/Start",
                "type:id/ed_password=123456", "type:id/ed_rePassword=123456", "tap:id/btn_continue_pass",
                "tap:id/check_issue_one", "tap:id/check_issue_two", "tap:id/check_issue_three",
                "tap:id/check_issue_four", "tap:id/check_issue_six", "tap:id/check_issue_seven",
                "tap:id/check_issue_eight", "tap:id/img_arrow", "tap:id/btn_continue_wallet_issue");
        return activity;
    }

    static void run(Activity activity, String... steps) throws Exception {
        for (String step : steps) ScreenTools.run(activity, step);
    }

    /** Taps the chip (the nearest clickable parent) of the confirm grid's occurrence-th label showing the word. */
    private static void tapChip(Activity activity, String word, int occurrence) {
        List<android.view.View> labels = new ArrayList<>();
        collectLabels(activity.findViewById(io.ixmerex.R.id.rec_phrases), word, labels);
        // Throws if the grid shows the word fewer than occurrence + 1 times.
        android.view.View chip = labels.get(occurrence);
        while (!chip.isClickable() && chip.getParent() instanceof android.view.View) chip = (android.view.View) chip.getParent();
        chip.performClick();
        ScreenTools.idle(300);
    }

    private static void collectLabels(android.view.View view, String word, List<android.view.View> out) {
        // contentEquals compares the characters, whatever CharSequence type the label holds.
        if (view instanceof android.widget.TextView && word.contentEquals(((android.widget.TextView) view).getText())) out.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collectLabels(((android.view.ViewGroup) view).getChildAt(i), word, out);
        }
    }

    @Test
    public void newTwelveWordWalletIsConfirmedAndOpens() throws Exception {
        Activity activity = startAtWalletChoice();
        confirmNewTwelveWords(activity);
        // the wallet home lists the stored wallet's default tokens (within ten seconds: the wallet is stored in the
        // background), from the top (rows stored above the first one shown keep that one in view, as a list does)
        List<String> home = texts(activity);
        // Up to 50 × 200 ms, ten seconds in all.
        for (int i = 0; i < 50 && !home.contains("ETH"); i++) {
            ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(io.ixmerex.R.id.rec_wallet_token)).scrollToPosition(0);
            ScreenTools.idle(200);
            home = texts(activity);
        }
        assertTrue(home.toString(), home.contains("ETH") && home.contains("Receive"));
    }

    /** The twelve words of the shown phrase, each after its number. */
    private static List<String> shownWords(Activity activity) {
        List<String> shown = texts(activity);
        List<String> words = new ArrayList<>();
        // Each word is the text that follows its number: for n = 1, the text right after "1".
        for (int n = 1; n <= 12; n++) words.add(shown.get(shown.indexOf(String.valueOf(n)) + 1));
        return words;
    }

    @Test
    public void thePhraseShownAgainAfterBackIsTheSame() throws Exception {
        Activity activity = startAtWalletChoice();
        run(activity, "tap:text/12 words", "tap:text/Tap to show the phrase");
        List<String> words = shownWords(activity);
        // Going back and showing the phrase again must not produce a new phrase.
        run(activity, "tap:text/Continue", "back", "tap:text/Tap to show the phrase");
        assertEquals(words, shownWords(activity));
    }

    /** On the create page: 12 words chosen, the new phrase shown, confirmed word by word, checked and stored. */
    static void confirmNewTwelveWords(Activity activity) throws Exception {
        run(activity, "tap:text/12 words", "tap:text/Tap to show the phrase");
        List<String> words = shownWords(activity);
        ScreenTools.run(activity, "tap:text/Continue");
        // a word the phrase holds twice is tapped on its next chip, not again on the one already picked
        for (int i = 0; i < words.size(); i++) tapChip(activity, words.get(i), Collections.frequency(words.subList(0, i), words.get(i)));
        ScreenTools.run(activity, "tap:id/btn_continue_confirm");
        // a wrong word keeps the check page; then each field gets the word its hint asks for ("Insert word N")
        run(activity, "type:id/ed_input_word2=zoo", "type:id/ed_input_word6=zoo", "tap:id/btn_validate");
        assertTrue(texts(activity).toString(), ScreenTools.find(activity, "id/btn_validate").isShown());
        for (String field : new String[]{"ed_input_word2", "ed_input_word6"}) {
            String hint = ((android.widget.TextView) ScreenTools.find(activity, "id/" + field)).getHint().toString();
            // A hint of "Insert word 7" keeps the digits "7", so the field gets words.get(6).
            ScreenTools.run(activity, "type:id/" + field + "=" + words.get(Integer.parseInt(hint.replaceAll("\\D", "")) - 1));
        }
        ScreenTools.run(activity, "tap:id/btn_validate");
        // Gives the background storing of the wallet time to finish before callers read the home.
        ScreenTools.idle(3000);
    }
}
