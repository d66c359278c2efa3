package com.walletconnect;

import android.view.View;

/** The hand-written bindings' child lookup: the view with the id under rootView, or null. */
public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    public static View findChildViewById(int id, View rootView) {
        // The same lookup as ViewFinder and ViewLookup, all through CurrencyUtils.
        return CurrencyUtils.findChildViewById(id, rootView);
    }
}
