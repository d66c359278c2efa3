package com.walletconnect;

import android.view.View;

/** Looks up the views of a hand-written view binding, as generated bindings do. */
public final class ViewFinder {
    private ViewFinder() {}

    /** ViewBindings.findChildViewById: the view with this id inside one of rootView's children. */
    public static View findChildViewById(int id, View rootView) {
        return CurrencyUtils.findChildViewById(id, rootView);
    }

    public static View find(int id, View rootView) {
        return CurrencyUtils.findChildViewById(id, rootView);
    }

    /** The view with this id under root; a layout without it fails as a generated binding does. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T require(View root, int id) {
        // The search covers root itself as well as everything under it.
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName throws NotFoundException for an id that is not a resource, which
            // replaces this message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // An unchecked cast: a wrong T fails at the caller's assignment, not here.
        return (T) view;
    }
}
