package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import io.ixmerex.R;

/** Binding of fragment_validate_mnemonic (ValidateMnemonicFragment); the two word fields are also reached as word1Input/word2Input. */
public final class FragmentValidateMnemonicBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnValidate;
    public final EditText edInputWord2;
    public final EditText word1Input;
    public final EditText edInputWord6;
    public final EditText word2Input;

    /**
     * Only two EditText arguments are taken. word1Input is always the same view as edInputWord2,
     * and word2Input the same as edInputWord6.
     */
    public FragmentValidateMnemonicBinding(ConstraintLayout root, MaterialButton btnValidate, EditText edInputWord2, EditText edInputWord6) {
        this.root = root;
        this.btnValidate = btnValidate;
        this.edInputWord2 = edInputWord2;
        this.word1Input = edInputWord2;
        this.edInputWord6 = edInputWord6;
        this.word2Input = edInputWord6;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * A true attachToParent needs a non-null parent for addView. Passing the parent with false
     * only supplies layout params.
     */
    public static FragmentValidateMnemonicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_validate_mnemonic, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentValidateMnemonicBinding bind(View view) {
        MaterialButton btnValidate = ViewFinder.require(view, R.id.btn_validate);
        EditText edInputWord2 = ViewFinder.require(view, R.id.ed_input_word2);
        EditText edInputWord6 = ViewFinder.require(view, R.id.ed_input_word6);
        // The root must be a ConstraintLayout. Each word field must be an EditText under its ID.
        return new FragmentValidateMnemonicBinding((ConstraintLayout) view, btnValidate, edInputWord2, edInputWord6);
    }
}
