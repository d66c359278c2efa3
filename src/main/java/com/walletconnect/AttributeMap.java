package com.walletconnect;

import io.grpc.Attributes;

/** gRPC's Attributes, as far as its keys go. */
public final class AttributeMap {
    private AttributeMap() {
    }

    /** Attributes.Key; hands on to io.grpc.Attributes.Key. */
    public static final class Key<T> {
        public final Attributes.Key<T> key;

        public Key(String debugString) {
            // Each construction makes a new gRPC key. Keys compare by identity, so two Keys with
            // the same debug string are distinct.
            this.key = Attributes.Key.create(debugString);
        }

        @Override
        public String toString() {
            return key.toString();
        }
    }
}
