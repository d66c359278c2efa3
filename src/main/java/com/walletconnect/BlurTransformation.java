/*
 * Blurs bitmaps in place with the RenderScript intrinsic blur and draws them to a canvas with a
 * filtering paint. The constructor creates the RenderScript context and blur script once. blur()
 * reuses one output allocation for as long as the bitmap size stays the same. destroy() frees the
 * script, the context and that allocation, so it must be the last call made on the object.
 */
package com.walletconnect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

@Deprecated
public final class BlurTransformation implements BitmapTransformation {
    public final Paint paint;

    public final RenderScript renderScript;
    public final ScriptIntrinsicBlur blurScript;
    public Allocation outputAllocation;

    /**
     * -1 matches no real bitmap size, so the first blur() call always allocates the output.
     */
    public int cachedWidth = -1;
    public int cachedHeight = -1;
    public BlurTransformation(Context context) {
        paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        renderScript = RenderScript.create(context);
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
    }

    @Override
    public final Bitmap blur(Bitmap source, float radius) {
        // A fresh input allocation is made from the bitmap on every call and destroyed at the end,
        // unlike the cached output.
        Allocation input = Allocation.createFromBitmap(renderScript, source);
        // Example: a 200x100 bitmap after another 200x100 one reuses the output, while a 100x200
        // one triggers a new allocation because either dimension differing counts.
        boolean isParamsChanged = source.getHeight() != cachedHeight || source.getWidth() != cachedWidth;
        if (isParamsChanged) {
            if (outputAllocation != null) {
                outputAllocation.destroy();
            }
            // The output is typed like the input so the script writes pixels of the same size and
            // element layout.
            outputAllocation = Allocation.createTyped(renderScript, input.getType());
            cachedWidth = source.getWidth();
            cachedHeight = source.getHeight();
        }
        blurScript.setRadius(radius);
        blurScript.setInput(input);
        blurScript.forEach(outputAllocation);
        // The blurred pixels are copied back into the source bitmap, so the caller's bitmap is
        // overwritten and the same object is returned.
        outputAllocation.copyTo(source);
        input.destroy();

        return source;
    }

    @Override
    public final Bitmap.Config getConfig() {
        // ARGB_8888 matches the four-byte U8_4 element the blur script was created with.
        return Bitmap.Config.ARGB_8888;
    }

    @Override
    public final void draw(Canvas canvas, Bitmap toDraw) {
        canvas.drawBitmap(toDraw, 0, 0, paint);
    }

    @Override
    public final void release() {

    }

    @Override
    public final void recycle() {

    }

    @Override
    public final void destroy() {
        blurScript.destroy();
        renderScript.destroy();
        if (outputAllocation != null) {
            outputAllocation.destroy();
        }

    }
}
