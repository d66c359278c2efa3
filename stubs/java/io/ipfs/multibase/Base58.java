// Stand-in for java-multibase (com.github.multiformats:java-multibase 1.1.1, not served here): only what the
// WalletConnect SDK's JWT code calls. Base58 (Bitcoin alphabet) hands on to bitcoinj's.
package io.ipfs.multibase;

public final class Base58 {
    private Base58() {
    }

    public static byte[] decode(String input) {
        // Bad input throws bitcoinj's AddressFormatException, not java-multibase's
        // IllegalStateException.
        return org.bitcoinj.core.Base58.decode(input);
    }

    public static String encode(byte[] input) {
        return org.bitcoinj.core.Base58.encode(input);
    }
}
