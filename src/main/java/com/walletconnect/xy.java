package com.walletconnect;

/** The target ForwardingListener triggers on every finish. */
public interface xy {
    /**
     * Called on every finish, so an implementation must cope with repeated calls.
     */
    void i();
}
