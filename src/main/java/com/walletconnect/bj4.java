package com.walletconnect;

/** Jackson's StdSerializer under its shrunk name: {@code f} is serialize(value, gen, provider). */
public abstract class bj4<T> {
    public final Class<T> handledType;

    public bj4(Class<T> handledType) {
        this.handledType = handledType;
    }

    /**
     * The order differs from serialize's: the generator and provider come before the value.
     */
    public abstract void f(o32 gen, z54 serializers, T value);
}
