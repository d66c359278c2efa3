package com.walletconnect;

import android.widget.ListView;
import androidx.core.widget.ListViewCompat;

/**
 * androidx.core's {@link ListViewCompat} scrolling, as {@link AutoScroller} calls it.
 */
public final class ListViewScroll {
    private ListViewScroll() {
    }

    /**
     * y is in pixels; a positive y brings later items into view.
     */
    public static void scrollListBy(ListView listView, int y) {
        ListViewCompat.scrollListBy(listView, y);
    }
}
