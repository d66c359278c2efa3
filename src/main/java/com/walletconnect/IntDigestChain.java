/*
 * Builds digest input as a chain of links. Each link first lets its successor feed the
 * MessageDigest, then adds its own int as four big-endian bytes. As a result, the innermost data
 * goes in first and the outermost link's value goes in last.
 */
package com.walletconnect;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IntDigestChain implements Digestable
{
    public final int value;
    public final Digestable next;

    public IntDigestChain(final int value, final Digestable digestable) {
        this.value = value;
        this.next = digestable;
    }

    @Override
    public final void updateDigest(final MessageDigest messageDigest) {
        // The successor must be non-null. The order matters because the digest depends on byte
        // order, so swapping these two steps would change every hash.
        this.next.updateDigest(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.value).array());
    }

    @Override
    public final boolean equals(final Object o) {
        // Equality compares the values and then the rest of the chain recursively, matching what
        // the digest covers.
        return o instanceof IntDigestChain && this.value == ((IntDigestChain)o).value && this.next.equals(((IntDigestChain)o).next);
    }

    @Override
    public final int hashCode() {
        return BitmapUtil.hash(this.value, (Object)this.next);
    }
}
