package com.walletconnect;

import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * {@link ProgressBarTinter} as {@link ScaledRatingBar} calls it: the tile it sampled is kept as sampleTile.
 */
public final class RatingBarStyleHelper extends ProgressBarTinter {
    public Bitmap sampleTile;

    public RatingBarStyleHelper(ProgressBar progressBar) {
        super(progressBar);
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        applyStyle(attrs, defStyleAttr);
        // Must stay after applyStyle, or the tile from before styling would be kept.
        sampleTile = tileBitmap;
    }
}
