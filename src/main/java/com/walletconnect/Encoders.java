package com.walletconnect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.bitcoinj.core.Utils;

/** The part of bitcoinj's Utils that the message copies call (a byte array stream does not fail). */
public final class Encoders {
    private Encoders() {
    }

    public static byte[] toWireBytes(byte[] hash) {
        // Returns the hash in reversed byte order, as Bitcoin writes hashes on the wire.
        return Utils.reverseBytes(hash);
    }

    /**
     * Same as writeUint32LE; four bytes, low byte first.
     */
    public static void writeUint32(long value, ByteArrayOutputStream stream) {
        writeUint32LE(value, stream);
    }

    public static void writeUint32LE(long value, ByteArrayOutputStream stream) {
        try {
            Utils.uint32ToByteStreamLE(value, stream);
        } catch (IOException e) {
            // Wrapped unchecked so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }

    public static void writeInt64LE(long value, ByteArrayOutputStream stream) {
        try {
            Utils.int64ToByteStreamLE(value, stream);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** bitcoinj's hex codec, under the names the BTC flows use. */
    public static final com.google.common.io.BaseEncoding codec = Utils.HEX;

    /**
     * The same codec object as codec; the two names are interchangeable.
     */
    public static final com.google.common.io.BaseEncoding HEX = Utils.HEX;
}
