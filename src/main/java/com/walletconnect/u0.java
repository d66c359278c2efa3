package com.walletconnect;

import io.netty.util.AbstractConstant;

/** Netty's AbstractConstant under its shrunk name: a constant with an id and a name, compared by id. */
public abstract class u0<T extends u0<T>> extends AbstractConstant<T> {
    protected u0(int id, String name) {
        // The id and name are fixed for the life of the constant.
        super(id, name);
    }
}
