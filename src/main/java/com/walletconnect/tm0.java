package com.walletconnect;

/** A delegating type that keeps its delegate (kotlin-reflect's DelegatingSimpleTypeImpl in the shrunk copy). */
public abstract class tm0 extends sm0 {
    public final ae4 delegate;

    public tm0(ae4 delegate) {
        // Stored as given; subclasses read it through this final field.
        this.delegate = delegate;
    }
}
