/*
 * Base class for keys made of raw bytes tied to an Owner, with value equality over both and
 * shallow cloning.
 */
package com.walletconnect;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public abstract class ByteKey implements Serializable, Cloneable {
    public final byte[] bytes;
    /**
     * Transient, so Java serialization writes only the bytes and leaves this field out of the
     * stream.
     */
    public final transient Owner owner;

    public ByteKey(Owner owner, byte[] bytes) {
        this.owner = Preconditions.checkNotNull(owner);
        this.bytes = Preconditions.checkNotNull(bytes);
    }

    public ByteKey copy() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the copy shares this key's byte array and its
        // owner.
        return (ByteKey) super.clone();
    }

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Using getClass rather than instanceof means keys of two different subclasses never
        // compare equal, even with the same owner and bytes.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ByteKey byteKey = (ByteKey) obj;
        return this.owner.equals(byteKey.owner) && Arrays.equals(this.bytes, byteKey.bytes);
    }

    @Override
    public int hashCode() {
        // Hashes the array's contents, which matches Arrays.equals in equals, so equal keys get
        // equal hashes.
        return Objects.hash(this.owner, Integer.valueOf(Arrays.hashCode(this.bytes)));
    }
}
