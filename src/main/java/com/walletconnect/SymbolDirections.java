package com.walletconnect;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import io.ixmerex.R;

/** Safe-Args directions from a market list to the chart of one symbol (ChartFragment reads "symbol"). */
public final class SymbolDirections implements NavDirections {
    /**
     * Null until setSymbol.
     */
    private String symbol;

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_chartFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Put even when null, so the "symbol" key is always present.
        bundle.putString("symbol", symbol);
        return bundle;
    }
}
