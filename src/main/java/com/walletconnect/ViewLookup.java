package com.walletconnect;

import android.view.View;

/** ViewBindings.findChildViewById under the name the adapters' hand-written bindings use. */
public final class ViewLookup {
    private ViewLookup() {}

    public static View findChildViewById(int id, View rootView) {
        // Shares one lookup with ViewFinder and ViewBindingUtils, so every binding finds views the
        // same way.
        return CurrencyUtils.findChildViewById(id, rootView);
    }
}
