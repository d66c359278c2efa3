package com.walletconnect;

import android.view.View;

import com.ixmerex.domain.model.ExchangeOptions;

/** Tap on a pair row of the exchange picker: hands the row's pair and the side shown to the picker. */
public final class BoundClickListener implements View.OnClickListener {
    public final ExchangeMarketAdapter adapter;
    public final ExchangeOptions option;
    public final ExchangeMarketAdapter.ExchangeViewHolder holder;

    /** The int argument is the shrinker's merge index; this class has one case. */
    public BoundClickListener(ExchangeMarketAdapter adapter, ExchangeOptions option,
            ExchangeMarketAdapter.ExchangeViewHolder holder, int index) {
        this.adapter = adapter;
        this.option = option;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.selectedOption != null) {
            // The position is read at click time, so it follows rows moved since binding; it may
            // be -1 if the row is gone.
            adapter.selectedOption.onItemClick(holder.getBindingAdapterPosition(), option);
        }
        if (adapter.getOnItemClick() != null) {
            adapter.getOnItemClick().invoke(option, adapter.isSource());
        }
        // Runs after both callbacks, so every row redraws with any state they changed.
        adapter.notifyDataSetChanged();
    }
}
