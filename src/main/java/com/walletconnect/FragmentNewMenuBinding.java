package com.walletconnect;

import android.view.View;
import android.widget.ScrollView;
import com.google.android.material.textview.MaterialTextView;

import io.ixmerex.R;

/** View binding of fragment_new_menu (NewMenuFragment). */
public final class FragmentNewMenuBinding {
    private final ScrollView rootView;
    public final MaterialTextView tvWalletConnect;
    public final MaterialTextView tvShowDarkLight;
    public final MaterialTextView tvDayLightState;
    public final MaterialTextView tvChangeLanguage;
    public final MaterialTextView tvLanguageState;
    public final MaterialTextView tvShowMnemonicPhrase;
    public final MaterialTextView tvChangePassword;
    public final MaterialTextView tvTermsOfUse;
    public final MaterialTextView tvPrivacy;
    public final MaterialTextView tvSupport;

    /**
     * Ten text rows are stored as passed; only bind rejects null.
     */
    public FragmentNewMenuBinding(ScrollView rootView, MaterialTextView tvWalletConnect, MaterialTextView tvShowDarkLight, MaterialTextView tvDayLightState, MaterialTextView tvChangeLanguage, MaterialTextView tvLanguageState, MaterialTextView tvShowMnemonicPhrase, MaterialTextView tvChangePassword, MaterialTextView tvTermsOfUse, MaterialTextView tvPrivacy, MaterialTextView tvSupport) {
        this.rootView = rootView;
        this.tvWalletConnect = tvWalletConnect;
        this.tvShowDarkLight = tvShowDarkLight;
        this.tvDayLightState = tvDayLightState;
        this.tvChangeLanguage = tvChangeLanguage;
        this.tvLanguageState = tvLanguageState;
        this.tvShowMnemonicPhrase = tvShowMnemonicPhrase;
        this.tvChangePassword = tvChangePassword;
        this.tvTermsOfUse = tvTermsOfUse;
        this.tvPrivacy = tvPrivacy;
        this.tvSupport = tvSupport;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentNewMenuBinding bind(View rootView) {
        // All ten lookups run before any check; the checks then go in the same order, so the
        // earliest absent id is reported.
        MaterialTextView tvWalletConnect = rootView.findViewById(R.id.tv_wallet_connect);
        MaterialTextView tvShowDarkLight = rootView.findViewById(R.id.tv_show_dark_light);
        MaterialTextView tvDayLightState = rootView.findViewById(R.id.tv_day_light_state);
        MaterialTextView tvChangeLanguage = rootView.findViewById(R.id.tv_change_language);
        MaterialTextView tvLanguageState = rootView.findViewById(R.id.tv_language_state);
        MaterialTextView tvShowMnemonicPhrase = rootView.findViewById(R.id.tv_show_mnemonic_phrase);
        MaterialTextView tvChangePassword = rootView.findViewById(R.id.tv_change_password);
        MaterialTextView tvTermsOfUse = rootView.findViewById(R.id.tv_terms_of_use);
        MaterialTextView tvPrivacy = rootView.findViewById(R.id.tv_privacy);
        MaterialTextView tvSupport = rootView.findViewById(R.id.tv_support);
        // The first view the layout lacks is named in the error.
        if (tvWalletConnect == null) {
            throw missing(rootView, R.id.tv_wallet_connect);
        }
        if (tvShowDarkLight == null) {
            throw missing(rootView, R.id.tv_show_dark_light);
        }
        if (tvDayLightState == null) {
            throw missing(rootView, R.id.tv_day_light_state);
        }
        if (tvChangeLanguage == null) {
            throw missing(rootView, R.id.tv_change_language);
        }
        if (tvLanguageState == null) {
            throw missing(rootView, R.id.tv_language_state);
        }
        if (tvShowMnemonicPhrase == null) {
            throw missing(rootView, R.id.tv_show_mnemonic_phrase);
        }
        if (tvChangePassword == null) {
            throw missing(rootView, R.id.tv_change_password);
        }
        if (tvTermsOfUse == null) {
            throw missing(rootView, R.id.tv_terms_of_use);
        }
        if (tvPrivacy == null) {
            throw missing(rootView, R.id.tv_privacy);
        }
        if (tvSupport == null) {
            throw missing(rootView, R.id.tv_support);
        }
        // The root must be a ScrollView, else ClassCastException after all ten views were found.
        return new FragmentNewMenuBinding((ScrollView) rootView, tvWalletConnect, tvShowDarkLight, tvDayLightState, tvChangeLanguage, tvLanguageState, tvShowMnemonicPhrase, tvChangePassword, tvTermsOfUse, tvPrivacy, tvSupport);
    }

    /**
     * Returns the exception instead of throwing it, so each check above can throw it and the
     * compiler sees bind end there.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
