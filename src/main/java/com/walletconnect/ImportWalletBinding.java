package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import io.ixmerex.R;
import io.ixmerex.databinding.LayoutImportStepperBinding;

/** Binding of fragment_import_wallet_by_type (ImportWalletByTypeFragment); the two word-count options are also reached as walletView/otherTypeButton, the names its click listeners use. */
public final class ImportWalletBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnContinueMemonicType;
    public final EditText edWalletName;
    public final AppCompatImageView imgArrow;
    public final LayoutImportStepperBinding lnrStepers;
    public final TextView tvMnemonicTweleWord;
    /**
     * otherTypeButton is the twelve-word view, not a separate button, and walletView is the
     * twenty-four-word view.
     */
    public final TextView otherTypeButton;
    public final TextView tvMnemonicTwentyFourWord;
    public final TextView walletView;
    /** The twelve-word option and the name field under the names the import listener reads. */
    public final TextView twelveWordOption;
    /**
     * walletNameInput is the same EditText as edWalletName.
     */
    public final EditText walletNameInput;

    public ImportWalletBinding(ConstraintLayout root, MaterialButton btnContinueMemonicType, EditText edWalletName, AppCompatImageView imgArrow, LayoutImportStepperBinding lnrStepers, TextView tvMnemonicTweleWord, TextView tvMnemonicTwentyFourWord) {
        this.root = root;
        this.btnContinueMemonicType = btnContinueMemonicType;
        this.edWalletName = edWalletName;
        this.imgArrow = imgArrow;
        this.lnrStepers = lnrStepers;
        this.tvMnemonicTweleWord = tvMnemonicTweleWord;
        // Each alias points at one view, so a click listener set under one name replaces one set
        // under the other.
        this.otherTypeButton = tvMnemonicTweleWord;
        this.tvMnemonicTwentyFourWord = tvMnemonicTwentyFourWord;
        this.walletView = tvMnemonicTwentyFourWord;
        this.twelveWordOption = tvMnemonicTweleWord;
        this.walletNameInput = edWalletName;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ImportWalletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the root is added at most once, by addView below. parent must be
        // non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_import_wallet_by_type, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ImportWalletBinding bind(View view) {
        MaterialButton btnContinueMemonicType = ViewFinder.require(view, R.id.btn_continue_memonic_type);
        EditText edWalletName = ViewFinder.require(view, R.id.ed_wallet_name);
        AppCompatImageView imgArrow = ViewFinder.require(view, R.id.img_arrow);
        // The stepper's root view is bound as its own nested binding.
        LayoutImportStepperBinding lnrStepers = LayoutImportStepperBinding.bind(ViewFinder.require(view, R.id.lnr_stepers));
        TextView tvMnemonicTweleWord = ViewFinder.require(view, R.id.tv_mnemonic_twele_word);
        TextView tvMnemonicTwentyFourWord = ViewFinder.require(view, R.id.tv_mnemonic_twenty_four_word);
        // The cast assumes the layout's root is a ConstraintLayout. Any other root throws
        // ClassCastException.
        return new ImportWalletBinding((ConstraintLayout) view, btnContinueMemonicType, edWalletName, imgArrow, lnrStepers, tvMnemonicTweleWord, tvMnemonicTwentyFourWord);
    }
}
