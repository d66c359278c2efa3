// Stand-in for java-multibase's Base64 (com.github.multiformats:java-multibase 1.1.1, not served here): the two
// calls the WalletConnect SDK's JWT code makes, handed on to java.util.Base64.
package io.ipfs.multibase.binary;

public final class Base64 {
    private Base64() {
    }

    /** Standard or URL-safe Base64, with or without padding. */
    public static byte[] decodeBase64(byte[] data) {
        String text = new String(data).replace('-', '+').replace('_', '/').replace("=", "");
        // Stray characters throw; java-multibase skips them.
        return java.util.Base64.getDecoder().decode(text + "==".substring(0, (4 - text.length() % 4) % 4));
    }

    /** URL-safe Base64 without padding. */
    public static byte[] encodeBase64URLSafe(byte[] data) {
        return java.util.Base64.getUrlEncoder().withoutPadding().encode(data);
    }
}
