package com.walletconnect;

/** Jackson's UnresolvedForwardReference, as far as its object id resolver goes. */
public class ValueBinding {
    /**
     * Set once at construction and not changed after.
     */
    public final ValueResolver resolver;

    public ValueBinding(ValueResolver resolver) {
        this.resolver = resolver;
    }
}
