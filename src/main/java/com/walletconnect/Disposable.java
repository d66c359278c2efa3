package com.walletconnect;

/** RxJava's Disposable: a resource that can be released. */
public interface Disposable {
    /**
     * Releases the resource; under RxJava's contract, calling it again has no further effect.
     */
    void dispose();
}
