package com.walletconnect;

import android.util.SparseArray;
import android.view.View;

/**
 * Lookup tables for views, by view, by integer id, by long key and by name.
 */
public final class ViewRegistry {
    public final KeyValueMap<View, ViewValues> transitionsByView = new KeyValueMap<>();
    public final SparseArray<View> viewsById = new SparseArray<>();
    public final LongSparseMap<View> viewSet = new LongSparseMap<>();
    public final KeyValueMap<String, View> viewsByName = new KeyValueMap<>();
}
