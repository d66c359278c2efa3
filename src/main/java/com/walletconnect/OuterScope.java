package com.walletconnect;

/** The enclosing class whose inner instances InnerClassFactory makes. */
public class OuterScope {
    /**
     * Not static, so each Inner can only be created through an OuterScope instance.
     */
    public class Inner {
    }
}
