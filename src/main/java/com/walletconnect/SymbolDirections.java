package com.walletconnect;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import io.ixmerex.R;

/**
 * Safe-Args style directions from a market list to the chart of one market: the global action
 * action_global_chartFragment with the "symbol" argument that ChartFragment reads.
 */
public final class SymbolDirections implements NavDirections {
    private String symbol;

    public SymbolDirections() {
    }

    public String getSymbol() {
        return symbol;
    }

    public SymbolDirections setSymbol(String symbol) {
        if (symbol == null) {
            throw new IllegalArgumentException("Argument \"symbol\" is marked as non-null but was passed a null value.");
        }
        this.symbol = symbol;
        return this;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_chartFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        arguments.putString("symbol", symbol);
        return arguments;
    }
}
