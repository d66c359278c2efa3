/*
 * Rebuilds a ProgressBar's indeterminate and progress drawables from styled attributes so that
 * bitmap images become rounded shapes filled with a horizontally repeating bitmap shader.
 * applyStyle reads both attributes, rebuilds animation frames one by one, and passes each drawable
 * through wrapDrawable before installing it on the bar. wrapDrawable recurses through
 * DrawableHolder wrappers and layer lists and clips only the progress and secondary-progress
 * layers. The first bitmap met is kept in tileBitmap, which is shared across later calls on the
 * same instance.
 */
package com.walletconnect;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

public class ProgressBarTinter {
    /**
     * Order matters: applyStyle reads index 0 as the indeterminate drawable and index 1 as the
     * progress drawable.
     */
    public static final int[] progressAttrs = { android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable };
    public final android.widget.ProgressBar progressBar;
    /**
     * Holds the first bitmap seen by wrapDrawable; later bitmaps never replace it.
     */
    public Bitmap tileBitmap;

    public ProgressBarTinter(android.widget.ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Uses defStyleAttr with no default style resource; an attribute that is absent leaves the
     * bar's current drawable in place. The typed array is recycled at the end and must not be read
     * after that.
     */
    public void applyStyle(AttributeSet set, int defStyleAttr) {
        android.widget.ProgressBar bar = this.progressBar;
        androidx.appcompat.widget.TintTypedArray a = androidx.appcompat.widget.TintTypedArray.obtainStyledAttributes(bar.getContext(), set, ProgressBarTinter.progressAttrs, defStyleAttr, 0);
        Drawable drawable = a.getDrawableIfKnown(0);
        if (drawable != null) {
            // AnimationDrawable frames can't be wrapped as a whole, so a new animation is built
            // with each frame wrapped and its duration and one-shot flag kept.
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                int frameCount = animationDrawable.getNumberOfFrames();
                AnimationDrawable newDrawable = new AnimationDrawable();
                newDrawable.setOneShot(animationDrawable.isOneShot());
                for(int i = 0; i < frameCount; ++i) {
                    // Frames pass clip=true, so a bitmap frame becomes a ClipDrawable; level 10000
                    // is the full level, so the whole frame stays visible.
                    Drawable frame = wrapDrawable(animationDrawable.getFrame(i), true);
                    frame.setLevel(10000);
                    newDrawable.addFrame(frame, animationDrawable.getDuration(i));
                }
                // Sets the full level on the animation itself as well, so the clipped frames show
                // at full width.
                newDrawable.setLevel(10000);
                drawable = newDrawable;
            }
            bar.setIndeterminateDrawable(drawable);
        }
        Drawable progressDrawable = a.getDrawableIfKnown(1);
        if (progressDrawable != null) {
            // The top-level progress drawable is wrapped without clipping; only layers with a
            // progress id inside a LayerDrawable get clipped.
            bar.setProgressDrawable( wrapDrawable(progressDrawable, false) );
        }
        a.recycle();
    }

    /**
     * Returns a new drawable for bitmaps and layer lists; a DrawableHolder has its child replaced
     * in place and is returned itself, and any other type comes back unchanged.
     */
    public final Drawable wrapDrawable(Drawable drawable, boolean clip) {
        if (drawable instanceof DrawableHolder) {
            DrawableHolder holder = (DrawableHolder) drawable;
            Drawable child = holder.getDrawable();
            if (child != null) {
                holder.setDrawable( wrapDrawable(child, clip) );
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable origLayer = (LayerDrawable) drawable;
            int count = origLayer.getNumberOfLayers();
            Drawable[] array = new Drawable[count];
            for(int i = 0; i < count; ++i) {
                int id = origLayer.getId(i);
                Drawable layer_drawable = origLayer.getDrawable(i);
                // Only progress and secondaryProgress layers are clipped, so a background layer
                // still draws at full width.
                boolean is_progress = id == android.R.id.progress || id == android.R.id.secondaryProgress;
                array[i] = wrapDrawable(layer_drawable, is_progress);
            }
            LayerDrawable newLayer = new LayerDrawable(array);
            // A new LayerDrawable starts with default ids and geometry, so each layer's id,
            // gravity, size and insets are copied; without the ids ProgressBar could not find its
            // progress layers.
            for (int i = 0; i < count; ++i) {
                newLayer.setId(i, origLayer.getId(i));
                newLayer.setLayerGravity(i, origLayer.getLayerGravity(i));
                newLayer.setLayerWidth(i, origLayer.getLayerWidth(i));
                newLayer.setLayerHeight(i, origLayer.getLayerHeight(i));
                newLayer.setLayerInsetLeft(i, origLayer.getLayerInsetLeft(i));
                newLayer.setLayerInsetRight(i, origLayer.getLayerInsetRight(i));
                newLayer.setLayerInsetTop(i, origLayer.getLayerInsetTop(i));
                newLayer.setLayerInsetBottom(i, origLayer.getLayerInsetBottom(i));
                newLayer.setLayerInsetStart(i, origLayer.getLayerInsetStart(i));
                newLayer.setLayerInsetEnd(i, origLayer.getLayerInsetEnd(i));
            }
            return newLayer;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable original = (BitmapDrawable) drawable;
            Bitmap tileBitmap = original.getBitmap();
            if (this.tileBitmap == null) {
                this.tileBitmap = tileBitmap;
            }
            // Eight values give an x and y radius for each of the four corners, all 5 px.
            float[] radii = new float[8];
            for(int i = 0; i < 8; ++i) {
                radii[i] = 5.0F;
            }
            RoundRectShape shape = new RoundRectShape(radii, null, null);
            ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
            Drawable newDrawable = shapeDrawable;
            // REPEAT tiles the bitmap across the bar's width; CLAMP extends the edge pixels
            // vertically.
            BitmapShader shader = new BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(shader);
            // Copies the original paint's color filter so any tint on the bitmap carries over.
            shapeDrawable.getPaint().setColorFilter(original.getPaint().getColorFilter());
            if (clip) {
                // Left-gravity horizontal clipping shows the share of the width set by the level,
                // e.g. level 5000 shows the left half.
                return new ClipDrawable(newDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            }
            return newDrawable;
        }
        return drawable;
    }
}
