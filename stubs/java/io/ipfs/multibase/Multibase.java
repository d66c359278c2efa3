// Stand-in for java-multibase (com.github.multiformats:java-multibase 1.1.1, not served here): only what the
// WalletConnect SDK's JWT code calls. A multibase string is one prefix character naming the base, then the data.
package io.ipfs.multibase;

import java.util.Base64;

public final class Multibase {
    private Multibase() {
    }

    public enum Base {
        Base58BTC('z'),
        Base64Url('u');

        public final char prefix;

        Base(char prefix) {
            this.prefix = prefix;
        }
    }

    public static String encode(Base base, byte[] data) {
        switch (base) {
            case Base58BTC:
                return base.prefix + Base58.encode(data);
            default:
                return base.prefix + Base64.getUrlEncoder().withoutPadding().encodeToString(data);
        }
    }

    public static byte[] decode(String data) {
        char prefix = data.charAt(0);
        String rest = data.substring(1);
        if (prefix == Base.Base58BTC.prefix) return Base58.decode(rest);
        if (prefix == Base.Base64Url.prefix) return Base64.getUrlDecoder().decode(rest);
        // Only z and u decode; java-multibase also reads other bases' prefixes.
        throw new IllegalArgumentException("unsupported multibase prefix " + prefix);
    }
}
