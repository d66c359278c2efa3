package com.walletconnect;

import android.view.View;

import com.ixmerex.domain.model.Order;

/** Tap on an order-book row: marks the row and hands its order to the trade screen. */
public final class OrderClickListener implements View.OnClickListener {
    public final OrderAdapter adapter;
    public final Order order;
    public final OrderAdapter.ItemViewHolder holder;

    public OrderClickListener(OrderAdapter adapter, Order order, OrderAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.order = order;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position is read at tap time, not bind time, so it stays correct after rows move. It
        // is -1 (NO_POSITION) while the row is being removed.
        adapter.selectedPosition = holder.getBindingAdapterPosition();
        adapter.notifyDataSetChanged();
        // The callback is optional; without it a tap only moves the selection mark.
        if (adapter.onOrderClick != null) {
            adapter.onOrderClick.invoke(order);
        }
    }
}
