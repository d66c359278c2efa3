package com.walletconnect;

/** A type that stands for another one (kotlin-reflect's DelegatingSimpleType in the shrunk copy). */
public abstract class sm0 {
    /** The attributes of this type. */
    public abstract by4 H0();

    /** The same kind of type over another delegate. */
    public abstract sm0 T0(ae4 delegate);
}
