package com.walletconnect;

/** An array with its class and length, as ArrayCreators.describeArray reads them. */
public final class df {
    /**
     * The three fields are set only in the constructor; length is not checked against the array.
     */
    public final Class<?> arrayClass;
    public final int length;
    public final Object array;

    public df(Class<?> arrayClass, int length, Object array) {
        this.arrayClass = arrayClass;
        this.length = length;
        this.array = array;
    }
}
