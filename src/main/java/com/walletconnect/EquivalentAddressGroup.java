/*
 * Treats a non-empty, read-only, ordered list of socket addresses plus their attributes as one
 * value. The list is copied when the group is built, and its hash is computed once. equals
 * compares the addresses position by position and then the attributes. hashCode uses only the
 * cached address hash, so groups that differ only in attributes share a hash yet stay unequal.
 */
package com.walletconnect;

import com.google.common.base.Preconditions;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EquivalentAddressGroup {
    public final List<SocketAddress> addresses;

    public final int cachedHash;

    public final AddressAttributes attributes;
    /**
     * Attribute key under which a String authority override can be stored in a group's attributes.
     */
    public static final AddressAttributes.Key<String> authorityOverrideKey = new AddressAttributes.Key<>("io.grpc.EquivalentAddressGroup.authorityOverride");

    public EquivalentAddressGroup(SocketAddress addr) {
        // Single-address form with the empty attribute set.
        this(Collections.singletonList(addr), AddressAttributes.EMPTY);
    }

    public EquivalentAddressGroup() {
        throw null;
    }

    public EquivalentAddressGroup(List<SocketAddress> addrs, AddressAttributes attrs) {
        Preconditions.checkArgument(!addrs.isEmpty(), "addrs is empty");
        // The copy is wrapped read-only, so later changes to the caller's list neither alter the
        // group nor invalidate cachedHash.
        this.addresses = Collections.unmodifiableList(new ArrayList<>(addrs));
        this.attributes = Preconditions.checkNotNull(attrs, "attrs");
        this.cachedHash = addresses.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof EquivalentAddressGroup)) {
            return false;
        }
        EquivalentAddressGroup that = (EquivalentAddressGroup) o;
        List<SocketAddress> thisAddrs = this.addresses;
        List<SocketAddress> thatAddrs = that.addresses;
        if (thisAddrs.size() != thatAddrs.size()) {
            return false;
        }
        // Order counts, so [a, b] and [b, a] are not equal.
        for (int i = 0; i < thisAddrs.size(); i++) {
            if (!thisAddrs.get(i).equals(thatAddrs.get(i))) {
                return false;
            }
        }
        if (!this.attributes.equals(that.attributes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return cachedHash;
    }

    @Override
    public final String toString() {
        return "[" + addresses + "/" + attributes + "]";
    }
}
