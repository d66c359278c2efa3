/*
 * Adapter that shows orders as rows with amount and price, capped at limit rows (5 by default).
 * Creating a row checks that each required child view exists. Binding formats both numbers with
 * per-pair precisions read through SharedPrefs, colours the price by the adapter's type and
 * attaches a click listener that receives the adapter, order and holder.
 */
package com.walletconnect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.ixmerex.data.local.SharedPrefs;
import com.ixmerex.domain.model.Order;

import io.ixmerex.R;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class OrderAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * The value "sell" turns the price text red; any other value turns it green.
     */
    public final String type;
    public ArrayList<Order> data;
    /**
     * Maximum number of rows shown, however many orders data holds.
     */
    public int limit = 5;
    public final SharedPrefs prefs;

    public OrderAdapter(final Context context, final String type, final SharedPrefs prefs) {
        this.data = new ArrayList<Order>();
        this.context = context;
        this.type = type;
        this.prefs = prefs;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_buy_order, viewGroup, false);
        // Tracks the view being checked, so the exception names the first required view that was
        // not found.
        int missingId = R.id.filled;
        if (CurrencyUtils.findChildView(R.id.filled, view) != null) {
            final ConstraintLayout root = (ConstraintLayout) view;
            missingId = R.id.tv_amount;
            final MaterialTextView tvAmount = (MaterialTextView) CurrencyUtils.findChildView(R.id.tv_amount, view);
            if (tvAmount != null) {
                missingId = R.id.tv_price;
                final MaterialTextView tvPrice = (MaterialTextView) CurrencyUtils.findChildView(R.id.tv_price, view);
                if (tvPrice != null) {
                    return new ItemViewHolder(new ItemBuyOrderBinding(root, tvAmount, tvPrice));
                }
            }
        }
        // Reached when any of the three required views is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        final Order order = this.data.get(i);
        Intrinsics.checkNotNullExpressionValue(order, "data[position]");
        final Order item = order;
        final ItemBuyOrderBinding binding = itemViewHolder.binding;
        final HashMap<String, String> precisions = CoinPrecisions.amountPrecisions;
        // The amount precision key is source plus destination, for example "btc" and "usdt" give
        // "btcusdt".
        binding.tvAmount.setText(AmountFormatter.format(item.getAmount(), CoinPrecisions.getAmountPrecision(item.getSrc() + item.getDst(), prefs), CryptoTokens.ValueKind.AMOUNT, false));
        // The price key replaces a destination of "rls" with "irt", so "btc" with "rls" gives
        // "btcirt"; the rial flag uses the unchanged destination.
        binding.tvPrice.setText(AmountFormatter.format(item.getPrice(), CoinPrecisions.getPricePrecision(new StringBuilder().append(item.getSrc()).append(Intrinsics.areEqual(item.getDst(), "rls") ? "irt" : item.getDst()).toString(), prefs), CryptoTokens.ValueKind.PRICE, CurrencyUtils.isRial(item.getDst())));
        binding.tvPrice.setTextColor(this.context.getColor(Intrinsics.areEqual(this.type, "sell") ? R.color.colorRed : R.color.colorGreen));
        itemViewHolder.itemView.setOnClickListener(new OrderClickListener(this, item, itemViewHolder));
    }

    @Override
    public final int getItemCount() {
        // Shows the smaller of list size and limit, for example 5 rows for 12 orders with the
        // default limit.
        return data.size() <= this.limit ? data.size() : this.limit;
    }


    /**
     * Holds the row binding, with its root layout as the item view.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemBuyOrderBinding binding;

        public ItemViewHolder(final ItemBuyOrderBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    // Read by the trade screen (TradeFragment, TradeOrdersHandler) and its click listeners.

    /** Row last tapped; a position past the list (e.g. 5 when 5 rows show) marks none. */
    public int selectedPosition = -1;

    /** Called with the order of a tapped row. */
    public kotlin.jvm.functions.Function1<Order, kotlin.Unit> onOrderClick;

    public ArrayList<Order> getOrders() {
        return data;
    }

    public void setOrders(ArrayList<Order> orders) {
        // Stores the given list itself and sends no change notification here.
        this.data = orders;
    }

    public int getItemLimit() {
        return limit;
    }

    public void setItemLimit(int itemLimit) {
        // Takes effect through getItemCount the next time the list is measured.
        this.limit = itemLimit;
    }
}
