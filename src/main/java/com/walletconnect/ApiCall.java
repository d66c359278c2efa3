/*
 * Declares a cloneable, cancellable call that is either enqueued with a callback or executed to
 * return a CallRequest.
 */
package com.walletconnect;

public interface ApiCall<T> extends Cloneable {

    void enqueue(ApiCallback<T> callback);

    CallRequest execute();

    void cancel();

    ApiCall<T> clone();

    boolean isCanceled();
}
