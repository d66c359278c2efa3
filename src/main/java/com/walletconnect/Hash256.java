/*
 * Holds a 32-byte hash with ordering, equality, hashing and hex printing, plus a static SHA-256
 * helper. Ordering reads the bytes as unsigned values from the last byte to the first, so the
 * array is compared as a little-endian number. hashCode also draws on the last four bytes.
 */
package com.walletconnect;

import com.google.common.base.Preconditions;
import com.google.common.primitives.Ints;
import com.google.common.primitives.Longs;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.bouncycastle.util.encoders.Hex;

public class Hash256 implements Serializable, Comparable<Hash256> {
    public static final Hash256 ZERO = new Hash256(new byte[32]);
    /**
     * Not copied in the single-array constructor, so the caller's array and this object share
     * storage.
     */
    public final byte[] bytes;

    @Deprecated
    public Hash256(byte[] bytes) {
        // Rejects any length other than 32.
        Preconditions.checkArgument(bytes.length == 32);
        this.bytes = bytes;
    }

    // Replaces the first 8 bytes of the given hash with the big-endian bytes of the value.
    public Hash256(long value, Hash256 hash256) {
        int length = hash256.bytes.length;
        byte[] result = new byte[length];
        System.arraycopy(Longs.toByteArray(value), 0, result, 0, 8);
        byte[] source = hash256.bytes;
        // Bytes 8 to 31 come from the source hash, so a 32-byte source gives a full 32-byte
        // result.
        System.arraycopy(source, 8, result, 8, source.length - 8);
        // The length check runs after the copies, so a source shorter than 8 bytes fails inside
        // arraycopy before reaching it.
        Preconditions.checkArgument(length == 32);
        this.bytes = result;
    }

    public static byte[] sha256(byte[] input) {
        int length = input.length;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(input, 0, length);
            return messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this unchecked wrapper is only a
            // formality for the checked exception.
            throw new RuntimeException(e);
        }
    }

    @Override
    public int compareTo(Hash256 hash256) {
        // Walks from index 31 down to 0 and returns at the first byte that differs. For example,
        // if byte 31 is 0x01 here and 0xFF in the other hash, the result is -1, because 1 < 255.
        for (int i = 31; i >= 0; i--) {
            // Masking with 255 reads each byte as unsigned, so 0x80 counts as 128 rather than
            // -128.
            int own = this.bytes[i] & 255;
            int other = hash256.bytes[i] & 255;
            int cmp = (own > other ? 1 : (own == other ? 0 : -1));
            if (cmp > 0) {
                return 1;
            }
            if (cmp < 0) {
                return -1;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof Hash256)) {
            return false;
        }
        return Arrays.equals(this.bytes, ((Hash256) obj).bytes);
    }

    @Override
    public int hashCode() {
        byte[] data = this.bytes;
        // Builds the hash from bytes 28 to 31 in big-endian order. Equal arrays always give equal
        // codes, which keeps it consistent with equals.
        return Ints.fromBytes(data[28], data[29], data[30], data[31]);
    }

    @Override
    public String toString() {
        byte[] data = this.bytes;
        // Prints two lowercase hex digits per byte, so a 32-byte value gives 64 characters.
        return data == null ? "" : Hex.toHexString(data, 0, data.length);
    }
}
