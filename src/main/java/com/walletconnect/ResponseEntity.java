package com.walletconnect;

import com.fasterxml.jackson.databind.JavaType;

/** Jackson's JavaType; hands on to the real type. */
public final class ResponseEntity {
    public final JavaType type;
    public final Class<?> rawClass;

    /**
     * A null type throws here, since its raw class is read at once.
     */
    public ResponseEntity(JavaType type) {
        this.type = type;
        // Fixed at construction; it stays in step because type is final.
        this.rawClass = type.getRawClass();
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
