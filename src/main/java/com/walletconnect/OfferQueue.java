package com.walletconnect;

/** Queue that takes elements through offer (the offer side of JCTools'/RxJava's SimpleQueue). */
public interface OfferQueue<T> {
    boolean offer(T value);
}
