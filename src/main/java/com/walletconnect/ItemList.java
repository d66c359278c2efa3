package com.walletconnect;

/** Supertype of LegacyList: holds the list it is built with. */
public class ItemList {
    public final java.util.ArrayList items;

    /**
     * The given ArrayList itself is kept, so changes made through either reference are shared.
     */
    public ItemList(java.util.ArrayList items) {
        this.items = items;
    }
}
