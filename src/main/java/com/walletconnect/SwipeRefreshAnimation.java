/*
 * Animation that drives a SwipeRefreshLayout's progress. Each frame passes the interpolated time,
 * usually from 0 to 1, to setAnimationProgress and leaves the Transformation unchanged, so every
 * visible change comes from the layout itself.
 */
package com.walletconnect;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
    public final SwipeRefreshLayout refreshLayout;

    public SwipeRefreshAnimation(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        refreshLayout.setAnimationProgress(interpolatedTime);
    }
}
