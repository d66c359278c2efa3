/*
 * ImageView target that shows each loaded result by setting it as the view's bitmap.
 */
package com.walletconnect;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapImageTarget extends ImageTarget {

    public BitmapImageTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public final void setResult(Object resource) {
        // A resource that is not a Bitmap throws ClassCastException here.
        Bitmap bitmap = (Bitmap) resource;
        ((ImageView) this.view).setImageBitmap(bitmap);
    }
}
