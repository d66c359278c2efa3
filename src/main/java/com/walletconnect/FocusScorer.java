/*
 * An abstract scoring strategy over pairs of FocusGeometry: one method returns a Rect and the
 * other a float score.
 */
package com.walletconnect;

import android.graphics.Rect;

public abstract class FocusScorer {
    public abstract Rect computeBounds(FocusGeometry geometry, FocusGeometry geometry1);

    public abstract float computeScore(FocusGeometry previous, FocusGeometry geometry);

}
