package com.walletconnect;

import android.view.View;

import com.ixmerex.domain.model.Coin;

/**
 * Star of a market row: hands the row's coin and position to the adapter's listener, which adds or
 * removes the bookmark (the Market*BookmarkListener classes).
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final Coin coin;
    public final MarketAdapter adapter;
    public final MarketAdapter.MarketViewHolder holder;

    /** The int argument is the shrinker's merge index; this class has one case. */
    public FavoriteClickListener(Coin coin, MarketAdapter adapter, MarketAdapter.MarketViewHolder holder, int index) {
        this.coin = coin;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ItemClickListener<Coin> listener = adapter.coinDiffer;
        // Without a listener the tap is ignored.
        if (listener != null) {
            // Position is read at click time, so it follows moved rows; it can be NO_POSITION (-1)
            // while the row is being removed.
            listener.onItemClick(holder.getBindingAdapterPosition(), coin);
        }
    }
}
