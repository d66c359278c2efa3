/*
 * RatingBar that loads its style through a helper and, once a sample tile bitmap exists, measures
 * its width as one tile per star.
 */
package com.walletconnect;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import io.ixmerex.R;

public final class ScaledRatingBar extends RatingBar {
    public final RatingBarStyleHelper styleHelper;

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final Bitmap sample = styleHelper.sampleTile;
        // Without a sample tile, RatingBar's own measured size is kept.
        if (sample != null) {
            // The desired width is tile width times star count, e.g. 24 px × 5 stars = 120 px,
            // resolved against the parent's spec; the height is unchanged.
            setMeasuredDimension(
                    View.resolveSizeAndState(
                            sample.getWidth() * getNumStars(), widthMeasureSpec, 0),
                    getMeasuredHeight());
        }
    }

    public ScaledRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.ratingBarStyle);
        androidx.appcompat.widget.ThemeUtils.checkAppCompatTheme(this, getContext());
        styleHelper = new RatingBarStyleHelper(this);
        // Reads the attributes through the helper once it exists, with the same ratingBarStyle
        // default attribute passed to super.
        styleHelper.loadFromAttributes(attrs, R.attr.ratingBarStyle);
    }
}
