/*
 * A ByteWritable whose writeTo writes no bytes to the stream.
 */
package com.walletconnect;

import java.io.ByteArrayOutputStream;

public final class NoOpBodyWriter extends ByteWritable {
    @Override
    public final void writeTo(ByteArrayOutputStream byteArrayOutputStream) {
    }
}
