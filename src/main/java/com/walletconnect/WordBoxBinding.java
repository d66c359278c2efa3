package com.walletconnect;

import android.view.View;
import android.widget.LinearLayout;
import com.ixmerex.utils.PasteSupportEditText;
import io.ixmerex.R;

/** Binding of layout_word_box: a row of three word fields of the import screens (also reached as word1..word3). */
public final class WordBoxBinding {
    public final LinearLayout root;
    public final PasteSupportEditText first;
    /**
     * word1..word3 are the same view objects as first..third, so either name reaches the same
     * field.
     */
    public final PasteSupportEditText word1;
    public final PasteSupportEditText second;
    public final PasteSupportEditText word2;
    public final PasteSupportEditText third;
    public final PasteSupportEditText word3;

    public WordBoxBinding(LinearLayout root, PasteSupportEditText first, PasteSupportEditText second, PasteSupportEditText third) {
        this.root = root;
        this.first = first;
        this.word1 = first;
        this.second = second;
        this.word2 = second;
        this.third = third;
        this.word3 = third;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static WordBoxBinding bind(View view) {
        // A missing child id is left to ViewFinder.require.
        PasteSupportEditText first = ViewFinder.require(view, R.id.edt_word_first);
        PasteSupportEditText second = ViewFinder.require(view, R.id.edt_word_second);
        PasteSupportEditText third = ViewFinder.require(view, R.id.edt_word_third);
        // The cast throws ClassCastException unless the layout's root view is a LinearLayout.
        return new WordBoxBinding((LinearLayout) view, first, second, third);
    }
}
