/*
 * Runnable that hands an already loaded Typeface to the holder's font callback, and does nothing
 * if no callback is set.
 */
package com.walletconnect;

import android.graphics.Typeface;

public final class FontLoadRunnable implements Runnable {
    public final FontCallbackOwner holder;
    public final Typeface typeface;

    public FontLoadRunnable(FontCallbackOwner holder, Typeface typeface) {
        this.holder = holder;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        // The holder must be a FontLoader.Request, otherwise this cast throws ClassCastException.
        FontResources.FontCallback callback = ((FontLoader.Request) this.holder).fontCallback;
        if (callback != null) {
            callback.onFontRetrieved(this.typeface);
        }
    }
}
