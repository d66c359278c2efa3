/*
 * Network message whose encoding, equality, hash and text all come from fixed values. writeTo
 * writes one 32-bit and four 64-bit little-endian zeros to the stream. Any two instances of
 * exactly this class are equal and share one hash.
 */
package com.walletconnect;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

public final class VersionMessage extends NetworkMessage {
    @Override
    public final void writeTo (ByteArrayOutputStream stream) {
        // The five fields take 4 + 8 × 4 = 36 bytes, all zero.
        Encoders.writeUint32LE(0, stream);
        Encoders.writeInt64LE(0L, stream);
        Encoders.writeInt64LE(0L, stream);
        Encoders.writeInt64LE(0L, stream);
        Encoders.writeInt64LE(0L, stream);

        throw null;

    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Comparing getClass rejects subclasses and other types; since the class is final, only
        // exact instances can pass.
        if (o == null || VersionMessage.class != o.getClass()) {
            return false;
        }

        VersionMessage other = (VersionMessage) o;

        // Any other instance of the same class is equal, since all fields are fixed.
        return true;

    }

    @Override
    public final int hashCode() {
        // The hash is built from constants, so it is the same for every instance, which keeps it
        // consistent with equals.
        return Objects.hash(0L, 0, 0L, 0L, null, null, null, Boolean.FALSE);
    }

    @Override
    public final String toString () {
        // Prints fixed labels with zero, null and true values; a null String is appended as the
        // text null.
        StringBuilder stringBuilder = (new StringBuilder("\nclient version: ")).append(0).append("\nlocal services: ").append(0).append("\ntime:           ").append(0).append("\n");
        stringBuilder.append("receiving addr: ").append((String) null).append("\n");
        stringBuilder.append("from addr:      ").append((String) null).append("\n");
        stringBuilder.append("sub version:    ").append((String) null).append("\n");
        stringBuilder.append("best height:    ").append(0).append("\n");
        stringBuilder.append("delay tx relay: ").append(true).append("\n");
        return stringBuilder.toString();
    }
}
