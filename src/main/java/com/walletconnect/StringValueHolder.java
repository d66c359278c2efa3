package com.walletconnect;

/** A constant String value (kotlin-reflect's StringValue) on the tree's constant base ValueHolder2. */
public final class StringValueHolder extends ValueHolder2<String> {
    public StringValueHolder(String value) {
        // The string becomes ValueHolder2's constant as given.
        super(value);
    }
}
