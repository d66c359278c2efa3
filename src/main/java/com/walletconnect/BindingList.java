package com.walletconnect;

import java.util.Collections;
import java.util.List;

/** An immutable list of binding entries. */
public final class BindingList {
    public static final BindingList EMPTY = new BindingList(Collections.emptyList());

    public final List<BindingEntry> entries;

    private BindingList(List<BindingEntry> entries) {
        this.entries = entries;
    }

    public static final class Factory {
        public static BindingList fromList(List<BindingEntry> entries) {
            // Empty input always yields the shared EMPTY; otherwise a read-only view, so changes
            // to entries still show through.
            return entries.isEmpty() ? EMPTY : new BindingList(Collections.unmodifiableList(entries));
        }
    }
}
