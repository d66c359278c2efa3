package com.walletconnect;

/** Jackson's JsonGenerator under its shrunk name; hands on to the real generator. */
public final class o32 {
    public final com.fasterxml.jackson.core.JsonGenerator generator;

    public o32(com.fasterxml.jackson.core.JsonGenerator generator) {
        // Stored as given; callers write through this field directly.
        this.generator = generator;
    }
}
