package com.walletconnect;

/** One entry of a BindingList, wrapping its binding. */
public final class BindingEntry {
    /**
     * The wrapped binding, fixed once the entry is built.
     */
    public final BridgeBinding binding;

    public BindingEntry(BridgeBinding binding) {
        this.binding = binding;
    }
}
