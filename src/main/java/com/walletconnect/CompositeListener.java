package com.walletconnect;

/**
 * Base type that both listens for event-bus events and can be disposed.
 */
public abstract class CompositeListener implements EventBus.Listener, Disposable {}
