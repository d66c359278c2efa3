package com.walletconnect;

import android.widget.ListView;

/**
 * androidx.core's ListViewAutoScrollHelper: the {@link AutoScroller} of a ListView.
 */
public final class ListViewAutoScroller extends AutoScroller {
    public final ListView listView;

    public ListViewAutoScroller(ListView listView) {
        // The same ListView serves as AutoScroller's target and as this class's field.
        super(listView);
        this.listView = listView;
    }
}
