/*
 * Wraps a bitmap resource so callers receive a BitmapDrawable. get builds a drawable around the
 * wrapped bitmap. Size, recycling and initialization are passed through to the wrapped resource,
 * so this wrapper owns no bitmap memory of its own.
 */
package com.walletconnect;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.util.Preconditions;

public final class BitmapDrawableResource implements Resource2, Initializable {
    public final Resources resources;
    public final Resource2<Bitmap> bitmapResource;

    public BitmapDrawableResource(Resources resources, Resource2<Bitmap> resource) {
        Preconditions.checkNotNull(resources);
        this.resources = resources;
        Preconditions.checkNotNull(resource);
        this.bitmapResource = resource;
    }

    @Override
    public final Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public final Object get() {
        Bitmap bitmap = this.bitmapResource.get();
        // Each call allocates a new drawable, but every drawable returned wraps whatever bitmap
        // the wrapped resource hands back, built with the stored Resources.
        return new BitmapDrawable(this.resources, bitmap);
    }

    @Override
    public final int getSize() {
        return this.bitmapResource.getSize();
    }

    @Override
    public final void initialize() {
        Resource2<Bitmap> resource2 = this.bitmapResource;
        // Initialization is optional: a wrapped resource that is not Initializable is left
        // untouched.
        if (resource2 instanceof Initializable) {
            ((Initializable) resource2).initialize();
        }
    }

    @Override
    public final void recycle() {
        this.bitmapResource.recycle();
    }
}
