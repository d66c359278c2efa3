package com.walletconnect;

/** The event bus whose listener type CompositeListener implements; no member of it is called. */
public final class EventBus {
    private EventBus() {
    }

    /**
     * A marker type; it declares no methods.
     */
    public interface Listener {
    }
}
