/*
 * Wraps a ByteBuffer as a mutable byte sequence whose size is the buffer's limit at construction.
 * Reads and writes use absolute indexes counted from position zero, so the buffer's position is
 * not consulted. Array views come either straight from the backing array or from a copy.
 */
package com.walletconnect;

import com.google.common.base.Preconditions;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public final class ByteBufferByteString extends AbstractBytes implements MutableBytes {
  public final ByteBuffer buffer;
  public final int length;

  /**
   * Takes the length from the limit, and the checks require it to fit within the capacity: a
   * buffer with limit 16 and capacity 32 gives size 16.
   */
  public ByteBufferByteString(ByteBuffer buffer) {
    super();
    int limit = buffer.limit();
    Preconditions.checkArgument(limit >= 0, "Invalid negative length");
    int capacity = buffer.capacity();
    if (capacity > 0) {
      Preconditions.checkElementIndex(0, capacity);
    }
    Preconditions.checkArgument(
        0 + limit <= capacity,
        "Provided length %s is too big: the value has only %s bytes from offset %s",
        limit,
        capacity - 0,
        0);

    this.buffer = buffer;
    this.length = limit;
  }

  @Override
  public final byte[] toArrayUnsafe() {
    // Hands out the backing array itself only when it starts at array offset 0 and its length
    // equals size, so writes through set show up in it; every other case copies.
    if (buffer.hasArray()) {
      byte[] array = buffer.array();
      if (array.length == length && buffer.arrayOffset() == 0) {
        // Optimize the fast path case for direct wraps.
        return array;
      }
    }
    return copyToArray();
  }

  @Override
  public final byte get(int index) {
    return buffer.get(0 + index);
  }

  public final void set(int index, byte value) {
    buffer.put(0 + index, value);
  }

  public final byte[] copyToArray() {
    if (!buffer.hasArray()) {
      int orderCode = BytesSupport.ORDER_CODE;
      return toOrderedArray(ByteOrder.BIG_ENDIAN);
    }
    int offset = buffer.arrayOffset() + 0;
    return Arrays.copyOfRange(buffer.array(), offset, length + offset);
  }

  @Override
  public final int size() {
    return length;
  }
}
