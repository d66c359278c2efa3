/*
 * View binding that keeps a row's text view, button and content layout.
 */
package com.walletconnect;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class TextButtonRowBinding {
    public final MaterialButton button;
    public final ConstraintLayout contentLayout;
    public final MaterialTextView textView;

    /**
     * The first ConstraintLayout, the root, is not stored; only the second becomes contentLayout.
     */
    public TextButtonRowBinding(ConstraintLayout constraintLayout, MaterialTextView materialTextView, MaterialButton materialButton, ConstraintLayout constraintLayout2) {
        this.textView = materialTextView;
        this.button = materialButton;
        this.contentLayout = constraintLayout2;
    }
}
