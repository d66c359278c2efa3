package com.walletconnect;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Stand-in for BlurView's blur algorithm interface (eightbitlab.com.blurview.BlurAlgorithm, library not served here),
 * with the members {@link BlurTransformation} implements.
 */
public interface BitmapTransformation {
    Bitmap blur(Bitmap bitmap, float radius);

    Bitmap.Config getConfig();

    void draw(Canvas canvas, Bitmap bitmap);

    void release();

    void recycle();

    void destroy();
}
