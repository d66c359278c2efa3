package com.walletconnect;

/**
 * <p>A value supplier that has no arguments but still returns value.</p>
 */
public interface ValueSupplier {

    String getValue();

}
