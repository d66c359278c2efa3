/*
 * Declares a byte sink that is also a writable NIO channel and exposes its underlying segment
 * buffer through buffer(); its write methods return the sink itself so calls can be chained.
 */
package com.walletconnect;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface BufferSink extends Sink, WritableByteChannel
{
    BufferSink writeString(String string);
    SegmentBuffer buffer();
    BufferSink writeHexadecimalUnsignedLong(long l);
    BufferSink writeDecimalLong(long l);
    BufferSink writeBytes(ByteSequence byteString);
    BufferSink write(byte[] bArr);
    BufferSink writeRange(int i, int i2, byte[] bArr);
    BufferSink writeByte(int i);
    BufferSink writeShort(int i);
    BufferSink writeInt(int i);
    BufferSink emitCompleteSegments();
    BufferSink emit();
    @Override
    void flush() throws IOException;
    BufferSink writeSubstring(int i, int i2, String str);
}
