package com.walletconnect;

/** Retrofit's ParameterHandler: applies one parameter's value to the request being built. */
public abstract class RequestParameterHandler<T> {
    /**
     * Adds this parameter's value to the request being built in writer.
     */
    public abstract void apply(RequestAssembler writer, T value);
}
