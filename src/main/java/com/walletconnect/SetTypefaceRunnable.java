/*
 * Captures a TextView, a Typeface and a style so that the typeface can be applied later when run
 * is called. run passes both values in one setTypeface(typeface, style) call.
 */
package com.walletconnect;

import android.graphics.Typeface;
import android.widget.TextView;

public final class SetTypefaceRunnable implements Runnable {
    /**
     * The style is passed as the second argument of setTypeface.
     */
    public final int style;
    public final TextView textView;
    public final Typeface typeface;

    public SetTypefaceRunnable(TextView textView, Typeface typeface, int i) {
        this.textView = textView;
        this.typeface = typeface;
        this.style = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.textView.setTypeface(this.typeface, this.style);
    }
}
