package com.walletconnect;

/** A binding ListMapper wraps; empty ones map to no entry. */
public interface BridgeBinding {
    /**
     * True when the binding stands for no entry at all.
     */
    boolean isEmpty();
}
