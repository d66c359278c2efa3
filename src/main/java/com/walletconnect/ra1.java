package com.walletconnect;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of fragment_change_password, built by ChangePasswordFragment from its own lookups:
 * a is the submit button, b the new password, c the current one and d the repeat. The change
 * handler reads the same three fields under their readable names.
 */
public final class ra1 {
    public final ConstraintLayout rootView;
    public final MaterialButton a;
    public final AppCompatEditText b;
    public final AppCompatEditText c;
    public final AppCompatEditText d;
    public final AppCompatEditText newPasswordInput;
    public final AppCompatEditText oldPasswordInput;
    public final AppCompatEditText repeatPasswordInput;

    /**
     * The argument order is button, new, current, repeat; the readable aliases below depend on
     * that order.
     */
    public ra1(ConstraintLayout rootView, MaterialButton a, AppCompatEditText b, AppCompatEditText c, AppCompatEditText d) {
        this.rootView = rootView;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        // The readable fields are the same views as b, c and d, not copies, so text read under
        // either name is the same.
        this.newPasswordInput = b;
        this.oldPasswordInput = c;
        this.repeatPasswordInput = d;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
