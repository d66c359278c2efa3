package com.walletconnect;

import java.util.List;

/** A group of items, as ItemCountSelector reads it (only its items are used). */
public final class ItemGroup {
    public final List<?> items;

    /**
     * The list is kept as passed, not copied, so later changes to it show through.
     */
    public ItemGroup(List<?> items) {
        this.items = items;
    }
}
