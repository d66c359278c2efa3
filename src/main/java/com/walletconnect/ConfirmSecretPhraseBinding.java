/*
 * Holds the views of an inflated layout for confirming a recovery phrase. inflate builds the
 * layout and looks up each required child by ID in a fixed order. If all are found, it returns a
 * binding over them; the first missing one ends the lookup with an exception naming that ID. A
 * second constructor lets another screen reuse the class with a different set of views stored in
 * the same fields. The getters after inflate return those views under that screen's names, cast to
 * the types it expects.
 */
package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import io.ixmerex.R;

public final class ConfirmSecretPhraseBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnContinue;
    public final RecyclerView recMnemonic;
    /**
     * These three fields are typed View and Object so that both constructors can store different
     * view kinds in them; readers must cast to whatever the chosen constructor stored.
     */
    public final View txtCopyMnemonic;
    public final Object txtPhrase;
    public final Object txtPhraseAlert;

    public ConfirmSecretPhraseBinding(ConstraintLayout rootView, MaterialButton btnContinue, RecyclerView recMnemonic, MaterialTextView txtCopyMnemonic, MaterialTextView txtPhrase, MaterialTextView txtPhraseAlert) {
        this.root = rootView;
        this.btnContinue = btnContinue;
        this.recMnemonic = recMnemonic;
        this.txtCopyMnemonic = txtCopyMnemonic;
        this.txtPhrase = txtPhrase;
        this.txtPhraseAlert = txtPhraseAlert;
    }

    /**
     * The fields are reused here: the image goes into txtCopyMnemonic, the embedded layout into
     * txtPhrase and the embedded panel into txtPhraseAlert.
     */
    public ConfirmSecretPhraseBinding(ConstraintLayout rootView, MaterialButton btnContinue, AppCompatImageView image, EmbeddedLayout embeddedLayout, EmbeddedPanel embeddedPanel, RecyclerView recMnemonic) {
        this.root = rootView;
        this.btnContinue = btnContinue;
        this.txtCopyMnemonic = image;
        this.txtPhrase = embeddedLayout;
        this.txtPhraseAlert = embeddedPanel;
        this.recMnemonic = recMnemonic;
    }

    public static ConfirmSecretPhraseBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the view gets the parent's layout parameters but is not added
        // to it; attaching it is left to the caller.
        View root = inflater.inflate(R.layout.fragment_select_mnemonic, parent, false);
        // missingId is always set to the view about to be looked up, so the exception below names
        // the first one not found. For example, if the button exists but rec_mnemonic is absent,
        // the message ends with rec_mnemonic's resource name.
        int missingId = R.id.btnContinue;
        MaterialButton btnContinue = (MaterialButton) ViewFinder.find(R.id.btnContinue, root);
        if (btnContinue != null) {
            missingId = R.id.rec_mnemonic;
            RecyclerView recMnemonic = (RecyclerView) ViewFinder.find(R.id.rec_mnemonic, root);
            if (recMnemonic != null) {
                missingId = R.id.tv_alert_one;
                // Both alert text views must exist for inflate to succeed, but neither is kept in
                // the binding.
                if ((MaterialTextView) ViewFinder.find(R.id.tv_alert_one, root) != null) {
                    missingId = R.id.tv_alert_two;
                    if ((MaterialTextView) ViewFinder.find(R.id.tv_alert_two, root) != null) {
                        missingId = R.id.txt_copy_mnemonic;
                        MaterialTextView txtCopyMnemonic = (MaterialTextView) ViewFinder.find(R.id.txt_copy_mnemonic, root);
                        if (txtCopyMnemonic != null) {
                            missingId = R.id.txt_phrase;
                            MaterialTextView txtPhrase = (MaterialTextView) ViewFinder.find(R.id.txt_phrase, root);
                            if (txtPhrase != null) {
                                missingId = R.id.txt_phrase_alert;
                                MaterialTextView txtPhraseAlert = (MaterialTextView) ViewFinder.find(R.id.txt_phrase_alert, root);
                                if (txtPhraseAlert != null) {
                                    return new ConfirmSecretPhraseBinding((ConstraintLayout) root, btnContinue, recMnemonic, txtCopyMnemonic, txtPhrase, txtPhraseAlert);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
    // ConfirmSecretPhraseFragment's names for the parts of its layout (the second constructor).
    public MaterialButton getBtnContinueConfirm() {
        return btnContinue;
    }

    public AppCompatImageView getImgArrow() {
        return (AppCompatImageView) txtCopyMnemonic;
    }

    public Object getHintLayout() {
        return txtPhrase;
    }

    public ConfirmStepperBinding getLnrSteppers() {
        return (ConfirmStepperBinding) txtPhraseAlert;
    }

    public RecyclerView getRecPhrases() {
        return recMnemonic;
    }
}
