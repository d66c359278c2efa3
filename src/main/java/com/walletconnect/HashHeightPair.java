/*
 * Wire message carrying a SHA-256 hash and a height, written as the hash bytes followed by the
 * height as an unsigned 32-bit value. Equality needs the exact class plus matching height and
 * hash, and hashCode is built from the same two fields.
 */
package com.walletconnect;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

import org.bitcoinj.core.Sha256Hash;

public final class HashHeightPair extends WireMessage {
    public final long height;
    public final Sha256Hash hash;

    public HashHeightPair(NetworkParams params, long height, Sha256Hash hash) {
        super(params);
        this.height = height;
        this.hash = hash;
        // 32-byte hash followed by a 4-byte height
        length = 4 + 32;
    }

    @Override
    public final void serializeTo(ByteArrayOutputStream stream) {
        try {
            stream.write(Encoders.toWireBytes(hash.getBytes()));
            Encoders.writeUint32(height, stream);
        } catch (Throwable e) {
            // ByteArrayOutputStream.write(byte[]) declares IOException, so the failure is rethrown
            // unchecked and serializeTo needs no throws clause.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final boolean equals(Object o) {
        // Uses getClass() rather than instanceof and checks the height before the hash.
        return this == o || o != null && HashHeightPair.class == o.getClass() && this.height == ((HashHeightPair) o).height && this.hash.equals(((HashHeightPair) o).hash);

    }

    @Override
    public final int hashCode() {
        return Objects.hash(height, hash);
    }

    @Override
    public final String toString() {
        // Renders as hash:height; for example, a height of 100 ends the text with ":100".
        return hash + ":" + height;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
