/*
 * Holds a volatile static descriptorCache, plus empty Impl types and a Builder passing its channel
 * and options to a0.
 */
package com.walletconnect;

public final class ProtoHolder {
    public static volatile fs2<lk1.c, org.tron.trident.proto.d.f> descriptorCache;

    public static final class Impl extends ImplBase {}

    public abstract static class ImplBase {}

    public static final class Builder extends a0<Builder> {
        public Builder(sx channel, av options) {
            super(channel, options);
        }
    }
}
