/*
 * Encodes bytes as Base58 text, optionally with a version byte and a four-byte double-SHA-256
 * checksum. encodeChecked builds the version, payload and checksum buffer and hands it to encode.
 * encode converts that base-256 number to base 58 by repeated division and keeps one zero
 * character per leading zero byte. The static block fills the reverse lookup table from the
 * alphabet when the class loads.
 */
package com.walletconnect;

import java.util.Arrays;

import org.bitcoinj.core.Sha256Hash;

public final class Base582 {
    public static final char[] BASE58_ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz".toCharArray();
    /**
     * Reverse lookup for ASCII characters: each alphabet character maps to its position, and every
     * other slot stays -1.
     */
    public static final int[] INDEX_BY_CHAR = new int[128];
    public static final char ZERO_CHAR = BASE58_ALPHABET[0];

    static {
        Arrays.fill(INDEX_BY_CHAR, -1);
        int i = 0;
        while (true) {
            char[] cArr = BASE58_ALPHABET;
            if (i < cArr.length) {
                INDEX_BY_CHAR[cArr[i]] = i;
                i++;
            } else {
                break;
            }
        }
    }

    public static String encodeChecked(int version, byte[] data) {
        if (version < 0 || version > 255) {
            throw new IllegalArgumentException("Version not in range.");
        }
        // version byte, payload, then the first four bytes of the checksum
        byte[] addressBytes = new byte[(data.length + 1 + 4)];
        addressBytes[0] = (byte) ((byte) version);
        System.arraycopy(data, 0, addressBytes, 1, data.length);
        // The checksum covers only the version byte and payload, not the four slots reserved for
        // it.
        byte[] checksum = Sha256Hash.hashTwice(addressBytes, 0, data.length + 1);
        System.arraycopy(checksum, 0, addressBytes, data.length + 1, 4);
        return encode(addressBytes);
    }

    public static String encode(byte[] data) {
        if (data.length == 0) {
            return "";
        }
        // leading zero bytes are written as leading zero characters
        int zeroCount = 0;
        while (zeroCount < data.length && data[zeroCount] == 0) {
            zeroCount++;
        }
        // Working copy, since the division loop overwrites bytes with quotients and the caller's
        // array must stay unchanged.
        byte[] input = Arrays.copyOf(data, data.length);
        // Each input byte needs at most about 1.37 base-58 digits, so twice the length always has
        // room; digits are written from the end backward.
        char[] encoded = new char[(input.length * 2)];
        int outputStart = encoded.length;
        // repeated division of the base-256 number by 58, digits filled from the end
        for (int inputStart = zeroCount; inputStart < input.length; inputStart = inputStart + (input[inputStart] == 0 ? 1 : 0)) {
            outputStart--;
            int remainder = 0;
            for (int i = inputStart; i < input.length; i++) {
                int digit256 = input[i] & 255;
                int temp = (remainder * 256) + digit256;
                input[i] = (byte) ((byte) (temp / 58));
                remainder = temp % 58;
            }
            encoded[outputStart] = BASE58_ALPHABET[remainder];
        }
        // Drops zero characters the division produced for the numeric part, so only the count of
        // zero bytes decides the leading ones.
        while (outputStart < encoded.length && encoded[outputStart] == ZERO_CHAR) {
            outputStart++;
        }
        // Prepends exactly zeroCount zero characters, so {0, 0, 1} ends as 112.
        while (true) {
            zeroCount--;
            if (zeroCount < 0) {
                return new String(encoded, outputStart, encoded.length - outputStart);
            }
            outputStart--;
            encoded[outputStart] = ZERO_CHAR;
        }
    }
}
