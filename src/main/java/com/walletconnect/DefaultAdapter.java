/*
 * DelegatingAdapter preset with a fresh AdapterDelegate for each instance.
 */
package com.walletconnect;

public final class DefaultAdapter extends DelegatingAdapter {
    public DefaultAdapter() {
        super(new AdapterDelegate());
    }
}
