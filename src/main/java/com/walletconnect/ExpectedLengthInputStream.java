/*
 * Wraps a stream and counts the bytes read through it. It throws IOException when the stream ends
 * before expectedLength bytes have been counted. Every read overload passes its result to
 * countBytes.
 */
package com.walletconnect;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** An {@link InputStream} wrapper that validates the number of bytes it reads. */
public final class ExpectedLengthInputStream extends FilterInputStream {
  public final long expectedLength;
  public int bytesRead;

  public ExpectedLengthInputStream(InputStream wrapped, long expectedLength) {
    super(wrapped);
    this.expectedLength = expectedLength;
  }

  @Override
  public final synchronized int available() throws IOException {
    long remainingBytes = expectedLength - bytesRead;
    // Reports the larger of the bytes still expected and what the wrapped stream reports. For
    // example, expected 100, read 40 and underlying 10 gives 60.
    return (int) Math.max(remainingBytes, in.available());
  }

  @Override
  public final synchronized int read() throws IOException {
    int value = super.read();
    // End of stream (-1) becomes a negative change, so countBytes checks for a shortfall.
    countBytes(value >= 0 ? 1 : -1);
    return value;
  }

  @Override
  public final int read(byte[] b) throws IOException {
    // Goes through the three-argument overload, so the bytes are counted exactly once.
    return read(b, 0, b.length);
  }

  @Override
  public final synchronized int read(byte[] b, int offset, int length) throws IOException {
    int value = super.read(b, offset, length);
    countBytes(value);
    return value;
  }

  // A negative change marks the end of the stream.
  public final void countBytes(int change) throws IOException {
    if (change >= 0) {
      bytesRead += change;
    } else if (expectedLength - bytesRead > 0) {
      throw new IOException(
          "Failed to read all expected data"
              + ", expected: "
              + expectedLength
              + ", but read: "
              + bytesRead);
    }
  }
}
