/*
 * Linear layout manager that rescales its visible children on every horizontal scroll, from full
 * size at the center down to 85% near the edges.
 */
package com.ixmerex.wallet.wallet.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScaleLayoutManager extends LinearLayoutManager {
    
    protected ScaleLayoutManager() {
        // The single-argument LinearLayoutManager constructor starts in vertical orientation, so
        // scaling takes effect only after orientation is set to horizontal.
        super(null);
    }
    
    // Shrinks children the farther their center is from the horizontal middle.
    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = 0;
        // In vertical orientation no horizontal scroll happens and 0 is returned.
        if (getOrientation() == HORIZONTAL) {
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            float midpoint = getWidth() / 2f;
            float d0 = 0.9f * midpoint;
            float scale0 = 1f;
            float scale1 = 0.85f;
            for (int i = 0; i < getChildCount(); ++i) {
                View child = getChildAt(i);
                float childMidpoint = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
                // Distance is capped at 90% of half the width, so children beyond that cap keep
                // the minimum scale.
                float d = Math.min(d0, Math.abs(midpoint - childMidpoint));
                // Linear interpolation from 1 at the center to 0.85 at the cap. Example: width
                // 1000 gives midpoint 500 and cap 450, so a child centered at 725 is 225 away and
                // gets 1 - 0.15 * 0.5 = 0.925.
                float scale = (scale1 - scale0) * (d - 0f) / (d0 - 0f) + scale0;
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return scrolled;
        }
        return count;
    }
}
