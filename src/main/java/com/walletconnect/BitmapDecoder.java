/*
 * Wraps an incoming Bitmap, unchanged, as a decoded resource. handles accepts any source the
 * Bitmap cast lets through, and decode then puts that same bitmap in a BitmapResource.
 */
package com.walletconnect;

import android.graphics.Bitmap;
import com.bumptech.glide.load.ResourceDecoder;

/**
 * A {@link ResourceDecoder} that wraps a {@link Bitmap} unchanged in a resource.
 */
public final class BitmapDecoder implements ResourceDecoder {

    @Override
    public final Resource2 decode(Object source, int i, int i2, com.bumptech.glide.load.Options options2) {
        Bitmap bitmap = (Bitmap) source;
        return new BitmapResource(bitmap);
    }

    @Override
    public final boolean handles(Object source, com.bumptech.glide.load.Options options2) {
        // The cast makes a source that is not a Bitmap throw ClassCastException rather than return
        // false, while a null source passes the cast and gets true.
        Bitmap bitmap = (Bitmap) source;
        return true;
    }

    public static final class BitmapResource implements Resource2 {
        public final Bitmap bitmap;

        public BitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public final Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public final Object get() {
            return this.bitmap;
        }

        @Override
        public final int getSize() {
            // The size is the bitmap's byte count from Glide's Util, so caches can weigh it.
            return com.bumptech.glide.util.Util.getBitmapByteSize(this.bitmap);
        }

        /**
         * Left empty, so this wrapper never frees the bitmap it holds.
         */
        @Override
        public final void recycle() {
        }
    }
}
