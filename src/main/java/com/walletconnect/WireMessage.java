package com.walletconnect;

import java.io.ByteArrayOutputStream;
import org.bitcoinj.core.NetworkParameters;

/** A bitcoinj child message (params, serialized length) that writes its wire form to a byte stream. */
public abstract class WireMessage {
    protected final NetworkParameters params;
    /**
     * Starts at 0; the constructor never sets it, only subclasses do.
     */
    protected int length;

    protected WireMessage(NetworkParameters params) {
        this.params = params;
    }

    public abstract void serializeTo(ByteArrayOutputStream stream);
}
