package com.walletconnect;

import io.netty.util.AbstractConstant;

/** Netty's AbstractConstant, keeping its name in a field as the copies read it. */
public abstract class AbstractKey<T extends AbstractKey<T>> extends AbstractConstant<T> {
    public final String name;

    protected AbstractKey(int id, String name) {
        super(id, name);
        // Kept as a public field so callers can read the name without calling name(). It holds the
        // same value passed to AbstractConstant.
        this.name = name;
    }
}
