package eightbitlab.com.blurview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.walletconnect.BitmapTransformation;

/**
 * Stand-in for BlurView's RenderEffectBlur (Android 12+, library not served here). BlurView's
 * stand-in hides the content itself, so this algorithm hands the bitmap back as it is and draws it
 * unchanged.
 */
public class RenderEffectBlur implements BitmapTransformation {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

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
        canvas.drawBitmap(bitmap, 0f, 0f, paint);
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
