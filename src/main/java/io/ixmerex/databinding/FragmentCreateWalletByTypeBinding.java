package io.ixmerex.databinding;

import com.walletconnect.ViewFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import io.ixmerex.R;

/** View binding of fragment_create_wallet_by_type.xml: the views its screen uses. */
public final class FragmentCreateWalletByTypeBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnContinueMemonicType;
    public final EditText edWalletName;
    public final AppCompatImageView imgArrow;
    public final LayoutWalletStepperBinding lnrStepers;
    public final TextView tvMnemonicTweleWord;
    public final TextView tvMnemonicTwentyFourWord;
    /** The twelve-word option under the names the shared click listeners clear it by. */
    public final TextView otherOption;
    public final TextView otherTypeButton;

    /**
     * Both mnemonic options are TextView and sit next to each other here. A swapped pair compiles
     * and swaps the two options on screen.
     */
    public FragmentCreateWalletByTypeBinding(ConstraintLayout root, MaterialButton btnContinueMemonicType, EditText edWalletName, AppCompatImageView imgArrow, LayoutWalletStepperBinding lnrStepers, TextView tvMnemonicTweleWord, TextView tvMnemonicTwentyFourWord) {
        this.root = root;
        this.btnContinueMemonicType = btnContinueMemonicType;
        this.edWalletName = edWalletName;
        this.imgArrow = imgArrow;
        this.lnrStepers = lnrStepers;
        this.tvMnemonicTweleWord = tvMnemonicTweleWord;
        this.tvMnemonicTwentyFourWord = tvMnemonicTwentyFourWord;
        // Both aliases point at the twelve-word option. None refers to the twenty-four-word one.
        this.otherOption = tvMnemonicTweleWord;
        this.otherTypeButton = tvMnemonicTweleWord;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentCreateWalletByTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params. It must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_create_wallet_by_type, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentCreateWalletByTypeBinding bind(View view) {
        MaterialButton btnContinueMemonicType = ViewFinder.require(view, R.id.btn_continue_memonic_type);
        EditText edWalletName = ViewFinder.require(view, R.id.ed_wallet_name);
        AppCompatImageView imgArrow = ViewFinder.require(view, R.id.img_arrow);
        // The stepper is an included layout: the lnr_stepers view is found first, then bound as
        // LayoutWalletStepperBinding.
        LayoutWalletStepperBinding lnrStepers = LayoutWalletStepperBinding.bind(ViewFinder.require(view, R.id.lnr_stepers));
        TextView tvMnemonicTweleWord = ViewFinder.require(view, R.id.tv_mnemonic_twele_word);
        TextView tvMnemonicTwentyFourWord = ViewFinder.require(view, R.id.tv_mnemonic_twenty_four_word);
        return new FragmentCreateWalletByTypeBinding((ConstraintLayout) view, btnContinueMemonicType, edWalletName, imgArrow, lnrStepers, tvMnemonicTweleWord, tvMnemonicTwentyFourWord);
    }
}
