/*
 * Base for byte codecs whose subclasses supply process. encodeText turns a string into UTF-8 bytes
 * and passes them to encodeBytes. encodeBytes runs process twice on a fresh CodecContext: once
 * over the whole input, then with length -1 to mark the end. It then copies the output out with
 * readResults. Output builds up in the context's buffer, which grows through ensureBufferCapacity;
 * pos counts bytes written and readPos counts bytes already copied out.
 */
package com.walletconnect;

import java.nio.charset.Charset;

public abstract class BaseCodec {

    public final int lineLength;
    public final int chunkSize;

    public final byte padByte;

    public final byte[] encodeText(final String string) {
        Charset charset = Charset.forName("UTF-8");
        // A null string stays null and an empty string gives an empty array, because encodeBytes
        // returns such input unchanged.
        return encodeBytes(string == null ? null : string.getBytes(charset));
    }

    /**
     * Mutable state for one run; encodeBytes creates a new one on each call, so runs do not share
     * a buffer or positions.
     */
    public static final class CodecContext {
        public byte[] buffer;
        public boolean eof;
        public int instantModuloValue;
        public long instantWorkArea;
        public int intWorkArea;
        public int lastLineNumber;
        public int pos;
        public int readPos;
    }

    /**
     * Makes room for capacity more bytes after pos. The first call allocates 8192 bytes; later
     * calls double the length once (8192 to 16384) and copy the existing bytes across.
     */
    public static byte[] ensureBufferCapacity(final int capacity, final CodecContext context) {
        if (context.buffer == null || context.buffer.length < context.pos + capacity) {
            if (null == context.buffer) {
                context.buffer = new byte[8192];
                // A new buffer starts with both the write and read positions at zero.
                context.pos = 0;
                context.readPos = 0;

            } else {
                final byte[] tmp = new byte[context.buffer.length * 2];
                System.arraycopy(context.buffer, 0, tmp, 0, context.buffer.length);
                context.buffer = tmp;
            }
        }
        return context.buffer;
    }

    public BaseCodec(final int encodedBlockSizeServerTiger, final int decodedBlockSizeServerTiger, final int lineLength, final int chunkSize) {
        this.chunkSize = chunkSize;
        // Rounds lineLength down to a multiple of the decoded block size, for example 76 with
        // block size 3 becomes 75, and sets it to 0 unless lineLength and chunkSize are both
        // positive.
        this.lineLength = (lineLength > 0 && chunkSize > 0) ? (lineLength / decodedBlockSizeServerTiger) * decodedBlockSizeServerTiger : 0;
        this.padByte = (byte) 61;
    }

    public abstract void process(byte[] pArray, int i, CodecContext context);

    /**
     * Runs the whole input through {@link #process} and returns the produced bytes.
     *
     * @param pArray Array containing binary data.
     * @return the processed bytes, or the input itself when it is null or empty
     */
    public final byte[] encodeBytes(final byte[] pArray) {
        if (pArray == null || pArray.length == 0) {
            return pArray;
        }
        final CodecContext context = new CodecContext();
        process(pArray, pArray.length, context);
        process(pArray, -1, context); // a length of -1 signals end of input
        // Sizing the array to pos lets one readResults call drain all the output.
        final byte[] buf = new byte[context.pos];
        readResults(buf, buf.length, context);
        return buf;
    }

    public static void readResults(final byte[] b, final int bSize, final CodecContext context) {
        if (context.buffer != null) {
            // Copies at most bSize unread bytes, starting at readPos.
            final int len = Math.min(context.pos - context.readPos, bSize);
            System.arraycopy(context.buffer, context.readPos, b, 0, len);
            context.readPos += len;
            if (context.readPos >= context.pos) {
                context.buffer = null; // everything has been read, release the buffer
            }
        }
    }
}
