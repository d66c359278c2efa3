package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import eightbitlab.com.blurview.BlurView;
import io.ixmerex.R;

/**
 * View binding of fragment_show_selected_secret_phrase (ShowSelectedSecretPhraseFragment): a is the
 * blur cover, f the phrase container under it, b the stepper row and d the continue button (both
 * hidden on this screen); wordsGrid, copyButton and doneButton are what SecretPhraseBinder fills.
 */
public final class hd1 {
    /** One numbered word of the phrase (item_phrase_word). */
    public static final class WordCell {
        public final TextView wordText;
        public final TextView numberText;

        /**
         * If tv_phrase or tv_num is absent, findViewById returns null and the field stays null
         * without error.
         */
        WordCell(View cell) {
            this.wordText = cell.findViewById(R.id.tv_phrase);
            this.numberText = cell.findViewById(R.id.tv_num);
        }
    }

    /** The 24 word cells; 13 to 24 sit in extraWordsRow, shown only for 24-word phrases. */
    public static final class WordsGrid {
        public final WordCell word1;
        public final WordCell word2;
        public final WordCell word3;
        public final WordCell word4;
        public final WordCell word5;
        public final WordCell word6;
        public final WordCell word7;
        public final WordCell word8;
        public final WordCell word9;
        public final WordCell word10;
        public final WordCell word11;
        public final WordCell word12;
        public final WordCell word13;
        public final WordCell word14;
        public final WordCell word15;
        public final WordCell word16;
        public final WordCell word17;
        public final WordCell word18;
        public final WordCell word19;
        public final WordCell word20;
        public final WordCell word21;
        public final WordCell word22;
        public final WordCell word23;
        public final WordCell word24;
        public final View extraWordsRow;

        /**
         * bind does not check the word ids. If a word_N view is missing, WordCell calls
         * findViewById on null and throws NullPointerException.
         */
        WordsGrid(View root) {
            word1 = new WordCell(root.findViewById(R.id.word_1));
            word2 = new WordCell(root.findViewById(R.id.word_2));
            word3 = new WordCell(root.findViewById(R.id.word_3));
            word4 = new WordCell(root.findViewById(R.id.word_4));
            word5 = new WordCell(root.findViewById(R.id.word_5));
            word6 = new WordCell(root.findViewById(R.id.word_6));
            word7 = new WordCell(root.findViewById(R.id.word_7));
            word8 = new WordCell(root.findViewById(R.id.word_8));
            word9 = new WordCell(root.findViewById(R.id.word_9));
            word10 = new WordCell(root.findViewById(R.id.word_10));
            word11 = new WordCell(root.findViewById(R.id.word_11));
            word12 = new WordCell(root.findViewById(R.id.word_12));
            word13 = new WordCell(root.findViewById(R.id.word_13));
            word14 = new WordCell(root.findViewById(R.id.word_14));
            word15 = new WordCell(root.findViewById(R.id.word_15));
            word16 = new WordCell(root.findViewById(R.id.word_16));
            word17 = new WordCell(root.findViewById(R.id.word_17));
            word18 = new WordCell(root.findViewById(R.id.word_18));
            word19 = new WordCell(root.findViewById(R.id.word_19));
            word20 = new WordCell(root.findViewById(R.id.word_20));
            word21 = new WordCell(root.findViewById(R.id.word_21));
            word22 = new WordCell(root.findViewById(R.id.word_22));
            word23 = new WordCell(root.findViewById(R.id.word_23));
            word24 = new WordCell(root.findViewById(R.id.word_24));
            // Not checked either; null when layout_extra_words is absent from the layout.
            extraWordsRow = root.findViewById(R.id.layout_extra_words);
        }
    }

    private final LinearLayout rootView;
    public final BlurView a;
    public final View b;
    public final View d;
    public final LinearLayout f;
    public final WordsGrid wordsGrid;
    public final MaterialButton copyButton;
    public final MaterialButton doneButton;

    public hd1(LinearLayout rootView, BlurView a, View b, View d, LinearLayout f, WordsGrid wordsGrid, MaterialButton copyButton, MaterialButton doneButton) {
        this.rootView = rootView;
        this.a = a;
        this.b = b;
        this.d = d;
        this.f = f;
        this.wordsGrid = wordsGrid;
        this.copyButton = copyButton;
        this.doneButton = doneButton;
    }

    /**
     * Returns the same LinearLayout bind received.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    public static hd1 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the layout's own root comes back. With true,
        // inflate would return parent instead.
        View root = inflater.inflate(R.layout.fragment_show_selected_secret_phrase, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static hd1 bind(View rootView) {
        // Only these six ids are required; the word cells and the extra row are read later without
        // this check.
        int[] ids = {R.id.blurView, R.id.lnr_stepers, R.id.btn_continue_phrase, R.id.layout_phrase_container, R.id.btn_copy_phrase, R.id.btn_done_phrase};
        for (int id : ids) {
            // Checking every id before building means one error names the missing view, instead of
            // a NullPointerException later in the screen.
            if (rootView.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            }
        }
        // The cast needs a LinearLayout root, otherwise it throws ClassCastException. Arguments
        // follow the constructor order: lnr_stepers goes to b, btn_continue_phrase to d,
        // layout_phrase_container to f.
        return new hd1((LinearLayout) rootView, rootView.findViewById(R.id.blurView), rootView.findViewById(R.id.lnr_stepers),
                rootView.findViewById(R.id.btn_continue_phrase), rootView.findViewById(R.id.layout_phrase_container),
                new WordsGrid(rootView), rootView.findViewById(R.id.btn_copy_phrase), rootView.findViewById(R.id.btn_done_phrase));
    }
}
