package com.walletconnect;

/** Supertype of DefaultAdapter: holds the delegate it is built with. */
public class DelegatingAdapter {
    public final AdapterDelegate delegate;

    public DelegatingAdapter(AdapterDelegate delegate) {
        // Fixed at construction; subclasses reach the delegate through this field.
        this.delegate = delegate;
    }
}
