package com.walletconnect;

/** RxJava's DisposableContainer: holds disposables and lets one be taken out. */
public interface DisposableContainer {
    /**
     * Returns true if the disposable was held and removed. Removing it this way does not dispose
     * it.
     */
    boolean delete(Disposable disposable);
}
