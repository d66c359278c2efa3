package com.walletconnect;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of a market list: once the user starts dragging the list, the soft keyboard
 * opened by the market search is closed so that it does not cover the rows.
 */
public final class BookmarksScrollListener extends RecyclerView.OnScrollListener {
    public final Fragment fragment;

    public BookmarksScrollListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the start of a drag closes the keyboard; settling and idle states are ignored.
        if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
            return;
        }
        Context context = fragment.getContext();
        // A detached fragment has no context, so there is no keyboard to close.
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the call is guarded.
        if (imm != null) {
            imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
        }
    }
}
