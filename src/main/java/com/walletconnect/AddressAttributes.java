package com.walletconnect;

import io.grpc.Attributes;

/** gRPC's Attributes (the attributes of an address group); hands on to io.grpc.Attributes. */
public final class AddressAttributes {
    /**
     * Wraps Attributes.EMPTY, and so equals any wrapper of empty attributes.
     */
    public static final AddressAttributes EMPTY = new AddressAttributes(Attributes.EMPTY);
    public final Attributes attributes;

    public AddressAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash go to the wrapped attributes, so two wrappers of equal attributes are
        // equal.
        return o instanceof AddressAttributes && attributes.equals(((AddressAttributes) o).attributes);
    }

    @Override
    public int hashCode() {
        return attributes.hashCode();
    }

    @Override
    public String toString() {
        return attributes.toString();
    }

    /** Attributes.Key. */
    public static final class Key<T> {
        public final Attributes.Key<T> key;

        /**
         * Every construction creates a new gRPC key. Keys compare by identity, so two Keys with
         * the same debug string are distinct.
         */
        public Key(String debugString) {
            this.key = Attributes.Key.create(debugString);
        }

        @Override
        public String toString() {
            return key.toString();
        }
    }
}
