package com.walletconnect;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/** Binding of fragment_twelve_word (TwelveWordFragment builds it); the four word rows are also reached as row1..row4. */
public final class TwelveWordBinding {
    public final ConstraintLayout root;
    /**
     * The four word boxes come first, in the constructor's order; their row numbers follow the box
     * names, not the field order.
     */
    public final WordBoxBinding boxFour;
    public final WordBoxBinding row4;
    public final WordBoxBinding boxOne;
    public final WordBoxBinding row1;
    public final WordBoxBinding boxThree;
    public final WordBoxBinding row3;
    public final WordBoxBinding boxTwo;
    public final WordBoxBinding row2;
    public final MaterialButton btnImportTwelve;
    /**
     * Typed MaterialCardView, not MaterialButton, although the name starts with btn.
     */
    public final MaterialCardView btnTweleWordsScan;
    public final AppCompatImageView imgArrow;
    public final WordStepperBinding lnrStepers;
    public final MaterialTextView tvAttachWords;

    /**
     * Each box is stored twice, so boxOne and row1 are always the same binding; assigning one name
     * without its pair would split them.
     */
    public TwelveWordBinding(ConstraintLayout root, WordBoxBinding boxFour, WordBoxBinding boxOne, WordBoxBinding boxThree, WordBoxBinding boxTwo, MaterialButton btnImportTwelve, MaterialCardView btnTweleWordsScan, AppCompatImageView imgArrow, WordStepperBinding lnrStepers, MaterialTextView tvAttachWords) {
        this.root = root;
        this.boxFour = boxFour;
        this.row4 = boxFour;
        this.boxOne = boxOne;
        this.row1 = boxOne;
        this.boxThree = boxThree;
        this.row3 = boxThree;
        this.boxTwo = boxTwo;
        this.row2 = boxTwo;
        this.btnImportTwelve = btnImportTwelve;
        this.btnTweleWordsScan = btnTweleWordsScan;
        this.imgArrow = imgArrow;
        this.lnrStepers = lnrStepers;
        this.tvAttachWords = tvAttachWords;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
