/*
 * Holds four lookup tables for views: transition values by view, views by int id, views by long
 * key and views by name. All four start empty, and each can be changed in place through its final
 * public field.
 */
package com.walletconnect;

import android.util.SparseArray;
import android.view.View;

public final class ViewRegistry {
    public final androidx.collection.ArrayMap<View, androidx.transition.TransitionValues> transitionsByView = new androidx.collection.ArrayMap<>();
    public final SparseArray<View> viewsById = new SparseArray<>();
    public final androidx.collection.LongSparseArray<View> viewSet = new androidx.collection.LongSparseArray<>();
    public final androidx.collection.ArrayMap<String, View> viewsByName = new androidx.collection.ArrayMap<>();
}
