package com.walletconnect;

/** An item NonNullItemPredicate tests; no member of it is called. */
public interface ListItem {
}
