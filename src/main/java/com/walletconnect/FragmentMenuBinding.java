package com.walletconnect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import io.ixmerex.R;

/** View binding of fragment_menu (MenuFragment); container is the settings list as the logout handler names it. */
public final class FragmentMenuBinding {
    private final ScrollView rootView;
    public final LinearLayout settingsLayout;
    public final LinearLayout container;

    public FragmentMenuBinding(ScrollView rootView, LinearLayout settingsLayout) {
        this.rootView = rootView;
        this.settingsLayout = settingsLayout;
        // container and settingsLayout hold the same view, so code using either name touches one
        // layout.
        this.container = settingsLayout;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentMenuBinding bind(View rootView) {
        LinearLayout settingsLayout = rootView.findViewById(R.id.settings_layout);
        // The first view the layout lacks is named in the error.
        if (settingsLayout == null) {
            throw missing(rootView, R.id.settings_layout);
        }
        // The root must be a ScrollView or the cast throws ClassCastException.
        return new FragmentMenuBinding((ScrollView) rootView, settingsLayout);
    }

    /**
     * Returns the exception instead of throwing it, so the caller writes throw and the compiler
     * sees bind end there.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
