package com.walletconnect;

import java.io.ByteArrayOutputStream;

/** A bitcoinj network message that writes its wire form to a byte stream, as the copy of VersionMessage calls it. */
public abstract class NetworkMessage {
    /**
     * Appends this message's bytes to the stream; the caller owns the stream and reads it
     * afterwards.
     */
    public abstract void writeTo(ByteArrayOutputStream stream);
}
