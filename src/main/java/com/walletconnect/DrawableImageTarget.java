/*
 * Glide ImageView target that shows each loaded resource by casting it to Drawable and setting it
 * on the wrapped view.
 */
package com.walletconnect;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class DrawableImageTarget extends com.bumptech.glide.request.target.ImageViewTarget {
    @Override
    public final void setResource(Object obj) {
        ((ImageView) this.view).setImageDrawable((Drawable) obj);
    }

    public DrawableImageTarget(ImageView imageView) {
        super(imageView);
    }
}
