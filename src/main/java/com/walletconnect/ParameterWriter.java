package com.walletconnect;

/** Retrofit's ParameterHandler: writes one parameter's value into the request being built. */
public abstract class ParameterWriter {
    /**
     * Writes into requestParts in place and returns nothing.
     */
    public abstract void write(RequestParts requestParts, Object value);
}
