package com.walletconnect;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the RecyclerView adapter that {@link ListUpdateCallbackAdapter} notifies.
 */
public final class AdapterHolder<T> {
    /**
     * Final, so one holder always notifies the same adapter.
     */
    public final RecyclerView.Adapter<?> adapter;

    public AdapterHolder(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }
}
