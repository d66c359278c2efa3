package com.walletconnect;

import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of fragment_chart (ChartFragment looks the views up): b the root, c the error view,
 * d the progress bar, e webview_chart, f webview_favorite.
 */
public final class FragmentChartBinding {
    /**
     * The root itself is b and getRoot returns it; there is no separate root field.
     */
    public final ConstraintLayout b;
    /**
     * The error view comes as a nested binding, not a plain view.
     */
    public final ErrorLayoutBinding c;
    public final ProgressBar d;
    public final WebView e;
    public final WebView f;

    public FragmentChartBinding(ConstraintLayout root, ErrorLayoutBinding errorLayout, ProgressBar progress,
            WebView webviewChart, WebView webviewFavorite) {
        this.b = root;
        this.c = errorLayout;
        this.d = progress;
        this.e = webviewChart;
        this.f = webviewFavorite;
    }

    public ConstraintLayout getRoot() {
        return b;
    }
}
