package com.walletconnect;

import java.io.ByteArrayOutputStream;

/** A message that writes its wire form to a byte stream (bitcoinj's Message serialization), as the copies call it. */
public abstract class ByteWritable {
    /**
     * Subclasses append their wire form to stream; nothing is returned.
     */
    public abstract void writeTo(ByteArrayOutputStream stream);
}
