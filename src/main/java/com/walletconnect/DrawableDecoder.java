/*
 * Glide decoder that passes a Drawable through by wrapping it in a SimpleDrawableResource,
 * ignoring the requested size and options.
 */
package com.walletconnect;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public final class DrawableDecoder implements ResourceDecoder {
    @Override // com.walletconnect.ResourceDecoder
    public final boolean handles(Object source, Options options) {
        Drawable drawable = (Drawable) source;
        return true;
    }

    @Override // com.walletconnect.ResourceDecoder
    public final Resource decode(Object source, int i, int i2, Options options) {
        Drawable drawable2 = (Drawable) source;
        // A null source yields a null resource rather than an exception.
        if (drawable2 != null) {
            return new SimpleDrawableResource(drawable2);
        }
        return null;
    }
}
