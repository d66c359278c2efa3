package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import io.ixmerex.R;

/** View binding of fragment_twenty_four_word.xml: the views its screen uses. */
public final class FragmentTwentyFourBinding {
    public final ConstraintLayout root;
    public final WordRowBinding boxOne;
    public final WordRowBinding boxTwo;
    public final WordRowBinding boxThree;
    public final WordRowBinding boxFour;
    public final WordRowBinding boxFive;
    public final WordRowBinding boxSix;
    public final WordRowBinding boxSeven;
    public final WordRowBinding boxEight;
    public final MaterialButton btnImportWalletTwenty;
    public final AppCompatImageView imgArrow;
    public final WordRowBinding lnrStepers;
    public final MaterialTextView tvAttachWords;

    public FragmentTwentyFourBinding(ConstraintLayout root, WordRowBinding boxOne, WordRowBinding boxTwo, WordRowBinding boxThree, WordRowBinding boxFour, WordRowBinding boxFive, WordRowBinding boxSix, WordRowBinding boxSeven, WordRowBinding boxEight, MaterialButton btnImportWalletTwenty, AppCompatImageView imgArrow, WordRowBinding lnrStepers, MaterialTextView tvAttachWords) {
        this.root = root;
        this.boxOne = boxOne;
        this.boxTwo = boxTwo;
        this.boxThree = boxThree;
        this.boxFour = boxFour;
        this.boxFive = boxFive;
        this.boxSix = boxSix;
        this.boxSeven = boxSeven;
        this.boxEight = boxEight;
        this.btnImportWalletTwenty = btnImportWalletTwenty;
        this.imgArrow = imgArrow;
        this.lnrStepers = lnrStepers;
        this.tvAttachWords = tvAttachWords;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * A true attachToParent needs a non-null parent for addView. Passing the parent to inflate
     * with false only gives the root layout params.
     */
    public static FragmentTwentyFourBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_twenty_four_word, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The eight word boxes and lnrStepers are all WordRowBinding. The constructor takes them
     * positionally by one type, so swapping two compiles and binds the wrong row to that field.
     */
    public static FragmentTwentyFourBinding bind(View view) {
        // Each row view is found under the fragment root and passed on its own to
        // WordRowBinding.bind.
        WordRowBinding boxOne = WordRowBinding.bind(ViewFinder.require(view, R.id.box_one));
        WordRowBinding boxTwo = WordRowBinding.bind(ViewFinder.require(view, R.id.box_two));
        WordRowBinding boxThree = WordRowBinding.bind(ViewFinder.require(view, R.id.box_three));
        WordRowBinding boxFour = WordRowBinding.bind(ViewFinder.require(view, R.id.box_four));
        WordRowBinding boxFive = WordRowBinding.bind(ViewFinder.require(view, R.id.box_five));
        WordRowBinding boxSix = WordRowBinding.bind(ViewFinder.require(view, R.id.box_six));
        WordRowBinding boxSeven = WordRowBinding.bind(ViewFinder.require(view, R.id.box_seven));
        WordRowBinding boxEight = WordRowBinding.bind(ViewFinder.require(view, R.id.box_eight));
        MaterialButton btnImportWalletTwenty = ViewFinder.require(view, R.id.btn_import_wallet_twenty);
        AppCompatImageView imgArrow = ViewFinder.require(view, R.id.img_arrow);
        WordRowBinding lnrStepers = WordRowBinding.bind(ViewFinder.require(view, R.id.lnr_stepers));
        MaterialTextView tvAttachWords = ViewFinder.require(view, R.id.tv_attach_words);
        // The root must be a ConstraintLayout or this cast throws ClassCastException.
        return new FragmentTwentyFourBinding((ConstraintLayout) view, boxOne, boxTwo, boxThree, boxFour, boxFive, boxSix, boxSeven, boxEight, btnImportWalletTwenty, imgArrow, lnrStepers, tvAttachWords);
    }
}
