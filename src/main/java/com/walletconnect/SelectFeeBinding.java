package com.walletconnect;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of fragment_select_fee_bottom_sheet that SelectFeeBottomSheet keeps: a custom-fee toggle,
 * c continue, and the custom fee section.
 */
public final class SelectFeeBinding {
    /**
     * rootView is reached only through getRoot; a and c are the views passed in as btnAddCustomFee
     * and btnContinueSelectFee.
     */
    private final ConstraintLayout rootView;
    public final MaterialTextView a;
    public final MaterialButton c;
    public final ConstraintLayout layoutFee;

    /**
     * None of the views is checked for null here, so the caller must pass views it has already
     * found.
     */
    public SelectFeeBinding(ConstraintLayout rootView, MaterialTextView btnAddCustomFee, MaterialButton btnContinueSelectFee, ConstraintLayout layoutFee) {
        this.rootView = rootView;
        this.a = btnAddCustomFee;
        this.c = btnContinueSelectFee;
        this.layoutFee = layoutFee;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
