/*
 * RecyclerView adapter that shows exchange options as rows with an icon, a full coin name and a
 * short symbol. isSourceMode decides whether each row describes an option's source or its
 * destination currency, and an option's selected flag colours its row. The list and the mode are
 * plain fields exposed through the ExchangeOptionsAdapter accessors, and setItems only swaps the
 * reference, so refreshing the displayed rows is left to the caller.
 */
package com.walletconnect;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixmerex.data.local.SharedPrefs;
import com.ixmerex.domain.model.ExchangeOptions;

import io.ixmerex.R;

import java.util.ArrayList;
import java.util.Locale;

public final class ExchangeMarketAdapter extends ExchangeOptionsAdapter {
    public final Context context;
    public boolean isSourceMode;

    public ItemClickListener<ExchangeOptions> selectedOption;

    public ArrayList<ExchangeOptions> options;

    public ExchangeMarketAdapter(Context context, SharedPrefs prefs) {
        // Starts in source mode with an empty list until setItems replaces it.
        isSourceMode = true;
        options = new ArrayList<ExchangeOptions>();
        this.context = context;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Binding is done by hand. Each required child is looked up in turn, and missingId tracks
        // the one being checked, so the exception names the first view that is absent.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View binding = inflater.inflate(R.layout.exchange_market_item, parent, false);
        int missingId = R.id.iv_icon_exchange;
        ImageView iconView = (ImageView) CurrencyUtils.findChildViewById(R.id.iv_icon_exchange, binding);
        if (iconView != null) {
            missingId = R.id.tv_coin_name_full;
            TextView fullNameView = (TextView) CurrencyUtils.findChildViewById(R.id.tv_coin_name_full, binding);
            if (fullNameView != null) {
                missingId = R.id.tv_coin_name_short;
                TextView shortNameView = (TextView) CurrencyUtils.findChildViewById(R.id.tv_coin_name_short, binding);
                if (shortNameView != null) {
                    // The holder keeps this binding, and onBindViewHolder reads its first, second
                    // and third views as the icon, the full name and the symbol.
                    ExchangeMarketItemBinding cardViewHolder = new ExchangeMarketItemBinding((ConstraintLayout) binding, iconView, fullNameView, shortNameView, 0);
                    return new ExchangeViewHolder(cardViewHolder);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(binding.getResources().getResourceName(missingId)));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ExchangeViewHolder holder = (ExchangeViewHolder) viewHolder;
        ExchangeOptions exchangeOptions = options.get(position);
        // The click listener is set again on every bind because holders are recycled across
        // positions, and it must capture this position's option and holder.
        holder.itemView.setOnClickListener(new BoundClickListener(this, exchangeOptions, holder, 1));

        // Source mode shows the src currency, with its full name in parentheses; for example, a
        // name X appears as (X).
        if (isSourceMode) {
            Log.e("ExchangeMarketAdapter", "adapterrr src " + exchangeOptions.getSrc());
            Log.e("ExchangeMarketAdapter", "adapterrr ".concat(CurrencyNames.getCoinName(context, exchangeOptions.getSrc())));
            ((TextView) holder.binding.secondView).setText("(" + CurrencyNames.getCoinName(context, exchangeOptions.getSrc()) + ")");

            // Here the icon path uses the raw src in lower case, while the symbol text uses the
            // normalized form in upper case; the destination branch normalizes both.
            Glide.with(context).load("https://cdn.coinicons.example/crypto/" + exchangeOptions.getSrc().toLowerCase(Locale.ROOT) + ".png").diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into((ImageView) holder.binding.firstView);
            ((TextView) holder.binding.thirdView).setText(CurrencyUtils.normalizeSymbol(exchangeOptions.getSrc()).toUpperCase(Locale.ROOT));
        }else{
            ((TextView) holder.binding.secondView).setText("(" + CurrencyNames.getCoinName(context, exchangeOptions.getDst()) + ")");

            AppLogger.INSTANCE.log("icon: https://cdn.coinicons.example/crypto/" + CurrencyUtils.normalizeSymbol(exchangeOptions.getDst()).toLowerCase(Locale.ROOT) + ".png");

            // Destination icons load through CurrencyUtils.loadImage rather than through Glide
            // directly.
            CurrencyUtils.loadImage((ImageView) holder.binding.firstView, "https://cdn.coinicons.example/crypto/" + CurrencyUtils.normalizeSymbol(exchangeOptions.getDst()).toLowerCase(Locale.ROOT) + ".png", context);
            ((TextView) holder.binding.thirdView).setText(CurrencyUtils.normalizeSymbol(exchangeOptions.getDst()).toUpperCase(Locale.ROOT));

        }

        // Both branches set a background, because a recycled row may still carry the highlight of
        // an option selected earlier.
        if (exchangeOptions.getSelected()) {
            holder.binding.getRoot().setBackgroundColor(context.getColor(R.color.neutral_button));
        }else{
            holder.binding.getRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }

    }



    /**
     * Holds the row binding so that each bind reuses the views already looked up.
     */
    public final class ExchangeViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_VIEW_TYPE = 0;
        public final ExchangeMarketItemBinding binding;

        public ExchangeViewHolder(ExchangeMarketItemBinding cardViewHolder) {
            super(cardViewHolder.getRoot());
            this.binding = cardViewHolder;
        }
    }

    // ExchangeOptionsAdapter: the picker's side and list are this adapter's mode and options.

    @Override
    public boolean isSource() {
        return isSourceMode;
    }

    @Override
    public void setSource(boolean source) {
        isSourceMode = source;
    }

    @Override
    public ArrayList<ExchangeOptions> getItems() {
        return options;
    }

    @Override
    public void setItems(ArrayList<ExchangeOptions> items) {
        // Keeps the caller's list object itself, so later changes the caller makes to it show up
        // in getItemCount and in binding.
        options = items;
    }
}
