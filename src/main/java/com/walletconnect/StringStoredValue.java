package com.walletconnect;

public final class StringStoredValue extends ot3<String> {
    /**
     * Returns getResult() typed as String, with no other work.
     */
    public String getStoredValue() {
        return getResult();
    }
}
