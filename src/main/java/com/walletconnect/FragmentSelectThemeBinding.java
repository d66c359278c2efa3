package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.card.MaterialCardView;

import io.ixmerex.R;

/** View binding of fragment_select_theme (SelectThemeFragment). */
public final class FragmentSelectThemeBinding {
    private final LinearLayout rootView;
    public final MaterialCardView cardDay;
    public final MaterialCardView cardSystem;
    public final MaterialCardView cardDark;

    public FragmentSelectThemeBinding(LinearLayout rootView, MaterialCardView cardDay, MaterialCardView cardSystem, MaterialCardView cardDark) {
        this.rootView = rootView;
        this.cardDay = cardDay;
        this.cardSystem = cardSystem;
        this.cardDark = cardDark;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A true attachToParent needs a non-null parent for addView. The parent given to inflate only
     * supplies the root's layout params.
     */
    public static FragmentSelectThemeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_select_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All three lookups run before any check, and the root cast comes last. A root of the wrong
     * type therefore fails with ClassCastException only after all three cards were found.
     */
    public static FragmentSelectThemeBinding bind(View rootView) {
        MaterialCardView cardDay = rootView.findViewById(R.id.card_day);
        MaterialCardView cardSystem = rootView.findViewById(R.id.card_system);
        MaterialCardView cardDark = rootView.findViewById(R.id.card_dark);
        // The first view the layout lacks is named in the error.
        if (cardDay == null) {
            throw missing(rootView, R.id.card_day);
        }
        if (cardSystem == null) {
            throw missing(rootView, R.id.card_system);
        }
        if (cardDark == null) {
            throw missing(rootView, R.id.card_dark);
        }
        return new FragmentSelectThemeBinding((LinearLayout) rootView, cardDay, cardSystem, cardDark);
    }

    /**
     * Returns the exception rather than throwing it, so bind's throw statements keep each branch
     * visibly terminal.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
