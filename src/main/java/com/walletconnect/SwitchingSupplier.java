/*
 * Supplier whose kind picks what get() returns: kind 0 reads the account ID from a ZkASyncWallet
 * source, and any other kind returns a read-lock view of a StampedLock source.
 */
package com.walletconnect;

import io.zksync.wallet.ZkASyncWallet;

import java.util.concurrent.locks.StampedLock;
import java.util.function.Supplier;

public final class SwitchingSupplier implements Supplier {
    public final int kind;
    public final Object source;

    public SwitchingSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return ((ZkASyncWallet)source).getAccountId();
            default:
                return ((StampedLock)source).asReadLock();
        }
    }
}
