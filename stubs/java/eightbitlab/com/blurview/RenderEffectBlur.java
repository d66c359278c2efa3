package eightbitlab.com.blurview;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.walletconnect.BitmapTransformation;

/**
 * Stand-in for BlurView's RenderEffectBlur (the API 31+ algorithm; BlurView is not served here).
 * RenderEffect does not run on the JVM host, so it hands the bitmap back unblurred; the stand-in
 * BlurView covers the content instead.
 */
public class RenderEffectBlur implements BitmapTransformation {
    @Override
    public Bitmap blur(Bitmap bitmap, float radius) {
        return bitmap;
    }

    @Override
    public Bitmap.Config getConfig() {
        return Bitmap.Config.ARGB_8888;
    }

    @Override
    public void draw(Canvas canvas, Bitmap bitmap) {
        canvas.drawBitmap(bitmap, 0f, 0f, null);
    }

    @Override
    public void release() {
    }

    @Override
    public void recycle() {
    }

    @Override
    public void destroy() {
    }
}
