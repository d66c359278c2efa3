package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import io.ixmerex.R;

/** View binding of fragment_login (LoginFragment); the login listener reads the username and password fields as userNameInput and passwordInput. */
public final class LoginBinding {
    public final LinearLayout root;
    public final TextInputEditText edUsername;
    /**
     * The same object as edUsername, so the two names can never differ.
     */
    public final TextInputEditText userNameInput;
    public final TextInputEditText edPassword;
    /**
     * The same object as edPassword.
     */
    public final TextInputEditText passwordInput;
    public final TextInputEditText otpInput;
    public final MaterialButton loginButton;
    public final ProgressBar progressBar;
    public final MaterialButton googleSignInButton;
    public final TextView registerView;

    /**
     * Takes eight views but fills ten fields, because the username and password views are each
     * stored twice.
     */
    public LoginBinding(LinearLayout root, TextInputEditText edUsername, TextInputEditText edPassword, TextInputEditText otpInput, MaterialButton loginButton, ProgressBar progressBar, MaterialButton googleSignInButton, TextView registerView) {
        this.root = root;
        this.edUsername = edUsername;
        this.userNameInput = edUsername;
        this.edPassword = edPassword;
        this.passwordInput = edPassword;
        this.otpInput = otpInput;
        this.loginButton = loginButton;
        this.progressBar = progressBar;
        this.googleSignInButton = googleSignInButton;
        this.registerView = registerView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, because attaching would make inflate return the parent,
        // which bind() would then cast and search. The view is added by hand below instead.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view is required. The first missing one throws, and later lookups are not reached.
     */
    public static LoginBinding bind(View rootView) {
        TextInputEditText edUsername = required(rootView, R.id.ed_username);
        TextInputEditText edPassword = required(rootView, R.id.ed_password);
        TextInputEditText otpInput = required(rootView, R.id.ed_otp);
        MaterialButton loginButton = required(rootView, R.id.login_button);
        ProgressBar progressBar = required(rootView, R.id.progress_bar);
        MaterialButton googleSignInButton = required(rootView, R.id.google_sign_in_button);
        TextView registerView = required(rootView, R.id.register_view);
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new LoginBinding((LinearLayout) rootView, edUsername, edPassword, otpInput, loginButton, progressBar, googleSignInButton, registerView);
    }

    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            // The message carries the full resource name of the missing id.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
