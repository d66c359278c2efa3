package com.walletconnect;

import android.view.View;
import android.widget.LinearLayout;
import com.ixmerex.utils.PasteSupportEditText;
import io.ixmerex.R;

/** Binding of layout_word_row: three word fields of the 24-word import screen; also its three-part step indicator. */
public final class WordRowBinding {
    public final LinearLayout root;
    public final PasteSupportEditText edtTextOne;
    public final PasteSupportEditText edtTextTwo;
    public final PasteSupportEditText edtTextThree;

    public WordRowBinding(LinearLayout root, PasteSupportEditText edtTextOne, PasteSupportEditText edtTextTwo, PasteSupportEditText edtTextThree) {
        this.root = root;
        this.edtTextOne = edtTextOne;
        this.edtTextTwo = edtTextTwo;
        this.edtTextThree = edtTextThree;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static WordRowBinding bind(View view) {
        // These ids are edt_text_one..three, not layout_word_box's edt_word_* ids, so the two
        // bindings cannot bind each other's layout.
        PasteSupportEditText edtTextOne = ViewFinder.require(view, R.id.edt_text_one);
        PasteSupportEditText edtTextTwo = ViewFinder.require(view, R.id.edt_text_two);
        PasteSupportEditText edtTextThree = ViewFinder.require(view, R.id.edt_text_three);
        // The cast throws ClassCastException unless the root view is a LinearLayout.
        return new WordRowBinding((LinearLayout) view, edtTextOne, edtTextTwo, edtTextThree);
    }
}
