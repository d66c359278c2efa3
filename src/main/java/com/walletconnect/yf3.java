package com.walletconnect;

/** Makes a new array of T with the given length (ArrayCreators' factories). */
public abstract class yf3<T> {
    /**
     * Returns the array as Object; callers cast it to the array type they expect.
     */
    public abstract Object a(int i);
}
