/*
 * Pairs an ae4 delegate, handed to tm0, with a fixed by4 value that H0 returns; T0 wraps another
 * delegate and carries the same by4 value over.
 */
package com.walletconnect;

public final class AttributedDelegateWrapper extends tm0 {
    public final by4 attributes;

    public AttributedDelegateWrapper(ae4 delegate, by4 attributes) {
        super(delegate);
        this.attributes = attributes;
    }

    @Override
    public final by4 H0() {
        return attributes;
    }

    @Override
    public final sm0 T0(ae4 delegate) {
        return new AttributedDelegateWrapper(delegate, attributes);
    }
}
