package com.walletconnect;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

/** Binding of fragment_create_password (CreatePasswordFragment builds it itself). The two password fields are also reached as passwordField/confirmField, the names its continue listener uses. */
public final class CreatePasswordBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnContinuePass;
    public final AppCompatEditText edPassword;
    public final AppCompatEditText passwordField;
    public final AppCompatEditText edRePassword;
    public final AppCompatEditText confirmField;
    public final AppCompatImageView imgArrow;
    /**
     * This is the stepper's own binding, so its views are reached through it and not through root.
     */
    public final PasswordStepperBinding lnrSteppers;

    /**
     * Nothing is checked here: the fragment must pass every view already found, and a null is kept
     * as given.
     */
    public CreatePasswordBinding(ConstraintLayout root, MaterialButton btnContinuePass, AppCompatEditText edPassword, AppCompatEditText edRePassword, AppCompatImageView imgArrow, PasswordStepperBinding lnrSteppers) {
        this.root = root;
        this.btnContinuePass = btnContinuePass;
        this.edPassword = edPassword;
        // passwordField and confirmField are the same views as edPassword and edRePassword, not
        // copies. Text set through one name shows through the other.
        this.passwordField = edPassword;
        this.edRePassword = edRePassword;
        this.confirmField = edRePassword;
        this.imgArrow = imgArrow;
        this.lnrSteppers = lnrSteppers;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
