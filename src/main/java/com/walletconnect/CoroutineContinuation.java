package com.walletconnect;

import kotlin.coroutines.Continuation;

/** kotlin.coroutines.Continuation under the name the copies use. */
public interface CoroutineContinuation<T> extends Continuation<T> {
}
