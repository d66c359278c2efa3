/*
 * Declares configure, process and handle; Options and Callback are empty interfaces that only
 * serve as parameter types.
 */
package com.walletconnect;

public interface StreamHandler {

    public interface Options {
    }

    public interface Callback {
    }

    void configure(int streamId, int weight, short dependencyId, boolean exclusive);

    boolean process(int totalSize, Options options) throws HandlerException;

    void handle(Callback callback);
}
