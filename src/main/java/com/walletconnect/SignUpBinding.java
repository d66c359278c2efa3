package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import io.ixmerex.R;

/** View binding of fragment_sign_up (SignUpFragment). */
public final class SignUpBinding {
    public final LinearLayout root;
    public final TextInputEditText email;
    public final TextInputEditText password;
    public final CheckBox check;
    public final MaterialButton register;
    public final ProgressBar progressSignUp;
    public final TextView login;

    public SignUpBinding(LinearLayout root, TextInputEditText email, TextInputEditText password, CheckBox check, MaterialButton register, ProgressBar progressSignUp, TextView login) {
        this.root = root;
        this.email = email;
        this.password = password;
        this.check = check;
        this.register = register;
        this.progressSignUp = progressSignUp;
        this.login = login;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflated unattached and added by hand when asked, so parent must be non-null then.
     */
    public static SignUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout; each view's type comes from the variable it is assigned to.
     */
    public static SignUpBinding bind(View rootView) {
        TextInputEditText email = required(rootView, R.id.email);
        TextInputEditText password = required(rootView, R.id.password);
        CheckBox check = required(rootView, R.id.check);
        MaterialButton register = required(rootView, R.id.register);
        ProgressBar progressSignUp = required(rootView, R.id.progress_sign_up);
        TextView login = required(rootView, R.id.login);
        return new SignUpBinding((LinearLayout) rootView, email, password, check, register, progressSignUp, login);
    }

    /**
     * T is inferred at the call, so a view of another type fails with ClassCastException at the
     * assignment in bind; a missing one throws here, naming its ID.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
