package com.walletconnect;

/**
 * Row click callback of the app's list adapters: a tap on an item (with its position) and a tap on
 * a symbol. The shrunk adapters and listeners name the two callbacks differently from file to file,
 * so each name stands here and hands on to the next one: a listener overrides whichever name it
 * uses and receives the calls made under the others.
 */
public interface ItemClickListener<T> {
    /**
     * The chain is onItemClick, then onItemSelected, then onChanged, which does nothing.
     * Overriding one link catches calls to it and to the names before it, not after.
     */
    default void onItemClick(int position, T item) {
        onItemSelected(position, item);
    }

    /**
     * The argument order is swapped: (item, position) is forwarded as (position, item).
     */
    default void onItemClick(T item, int position) {
        onItemClick(position, item);
    }

    default void onItemSelected(int position, T item) {
        onChanged(position, item);
    }

    default void onChanged(int position, T item) {
    }

    /**
     * The symbol chain runs onItemClick, onSymbolClick, onSymbol, onSymbolSelected, then
     * onSymbolChanged, which does nothing.
     */
    default void onItemClick(String symbol) {
        onSymbolClick(symbol);
    }

    default void onSymbolClick(String symbol) {
        onSymbol(symbol);
    }

    default void onSymbol(String symbol) {
        onSymbolSelected(symbol);
    }

    default void onSymbolSelected(String symbol) {
        onSymbolChanged(symbol);
    }

    default void onSymbolChanged(String symbol) {
    }
}
