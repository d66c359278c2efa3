package com.walletconnect;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.resource.drawable.DrawableResource;

/**
 * Glide's NonOwnedDrawableResource (package-private there): a drawable the caller owns, so recycle does nothing.
 */
public final class SimpleDrawableResource extends DrawableResource<Drawable> {
    public SimpleDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class<Drawable> getResourceClass() {
        // The drawable's runtime class, not Drawable.class.
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // Four bytes per pixel: 10 by 20 gives 800. A zero or negative product becomes 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
    }
}
