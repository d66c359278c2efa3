package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.ixmerex.R;

/**
 * View binding of fragment_show_token (UserTokenFragment).
 */
public final class FragmentShowTokenBinding {
    private final LinearLayout rootView;
    public final ImageView imgClose;
    public final RecyclerView recToken;
    public final TextView tvAddCustomToken;

    public FragmentShowTokenBinding(LinearLayout rootView, ImageView imgClose, RecyclerView recToken, TextView tvAddCustomToken) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.recToken = recToken;
        this.tvAddCustomToken = tvAddCustomToken;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A true attachToParent needs a non-null parent for addView. The parent given to inflate only
     * supplies layout params.
     */
    public static FragmentShowTokenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_show_token, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout. Each found view must match its cast, or a
     * ClassCastException follows.
     */
    public static FragmentShowTokenBinding bind(View view) {
        return new FragmentShowTokenBinding((LinearLayout) view,
                (ImageView) find(view, R.id.img_close),
                (RecyclerView) find(view, R.id.rec_token),
                (TextView) find(view, R.id.tv_add_custom_token));
    }

    /**
     * An absent ID throws NullPointerException with its resource name, and the caller casts the
     * result.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
