/*
 * Stores an optional tint list and tint mode for a CheckedTextView's check mark, and applies them
 * to the view's current check-mark drawable when applyCheckMarkTint is called after the fields are
 * set.
 */
package com.walletconnect;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CheckedTextView;

/**
 * Helper class used to tint {@link CheckedTextView} elements.
 */
public final class CheckedTextViewTinter {
    public final CheckedTextView view;
    public boolean hasCheckMarkTint;

    public ColorStateList checkMarkTintList = null;
    public PorterDuff.Mode checkMarkTintMode = null;
    /**
     * Each flag decides whether its value is applied, so a null list or mode is still applied when
     * its flag is true.
     */
    public boolean hasTintList = false;
    public boolean hasTintMode = false;

    public CheckedTextViewTinter(CheckedTextView view) {
        this.view = view;
    }

    /**
     * Applies the configured tint to the check mark drawable of the view.
     */
    public final void applyCheckMarkTint() {
        final Drawable d = view.getCheckMarkDrawable();
        // Nothing happens if there is no drawable or if neither flag is set.
        if (d != null && (hasTintList || hasTintMode)) {
            // mutate() keeps the tint from reaching other drawables that share this one's state.
            final Drawable tinted = d.mutate();

            if (hasTintList) {
                androidx.core.graphics.drawable.DrawableCompat.setTintList(tinted, checkMarkTintList);
            }
            if (hasTintMode) {
                androidx.core.graphics.drawable.DrawableCompat.setTintMode(tinted, checkMarkTintMode);
            }

            // A stateful drawable takes the view's current state so that its tint list resolves at
            // once.
            if (tinted.isStateful()) {
                tinted.setState(view.getDrawableState());
            }
            view.setCheckMarkDrawable(tinted);
        }
    }
}
