package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import io.ixmerex.R;

/** View binding of fragment_select_wallet_name.xml: the views its screen uses. */
public final class SelectWalletNameBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnContinue;
    public final TextInputEditText nameInput;

    public SelectWalletNameBinding(ConstraintLayout root, MaterialButton btnContinue, TextInputEditText nameInput) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.nameInput = nameInput;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static SelectWalletNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent only supplies layout params; parent must be
        // non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_select_wallet_name, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SelectWalletNameBinding bind(View view) {
        // This id is camelCase, unlike name_input; R.id.btnContinue has to match the id exactly as
        // the layout spells it.
        MaterialButton btnContinue = ViewFinder.require(view, R.id.btnContinue);
        TextInputEditText nameInput = ViewFinder.require(view, R.id.name_input);
        // This cast throws ClassCastException unless the layout's root is a ConstraintLayout.
        return new SelectWalletNameBinding((ConstraintLayout) view, btnContinue, nameInput);
    }
}
