package com.walletconnect;

/** gRPC's ManagedChannelProvider: a transport provider, its priority and the channel builders it makes. */
public abstract class ServiceProvider {
    /**
     * Among supported providers, gRPC prefers the one with the higher value.
     */
    public abstract int priority();

    public abstract NamedService create(String target);

    public abstract boolean isSupported();
}
