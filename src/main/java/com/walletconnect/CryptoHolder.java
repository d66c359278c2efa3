/*
 * Wraps exactly one of a Signature, Cipher or Mac: each constructor sets its own argument and
 * leaves the other two fields null, so the non-null field shows which kind is held.
 */
package com.walletconnect;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class CryptoHolder {
    public final Cipher cipher;
    public final Mac mac;
    public final Signature signature;

    public CryptoHolder(Signature signature) {
        this.signature = signature;
        this.cipher = null;
        this.mac = null;
    }

    public CryptoHolder(Cipher cipher) {
        this.cipher = cipher;
        this.signature = null;
        this.mac = null;
    }

    public CryptoHolder(Mac mac) {
        this.mac = mac;
        this.cipher = null;
        this.signature = null;
    }
}
