/*
 * Direct buffer whose memory is allocated, resized and freed through UnsafeAccess without a
 * cleaner, with DirectMemory's usage counter adjusted on allocation-size changes.
 */
package com.walletconnect;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicLong;

public class PooledBuffer extends UnsafeDirectBuffer {
    @Override
    public final ResizableBuffer capacity(int i) {
        checkNewCapacity(i);
        // An unchanged capacity returns early, so no reallocation or counter update happens.
        if (i == capacity) {
            return this;
        }
        trimIndicesToCapacity(i);
        setByteBuffer(resizeBuffer(i, this.buffer), false);
        return this;
    }

    @Override
    public ByteBuffer allocateDirect(int i) {
        return DirectMemory.allocateDirectNoCleaner(i);
    }

    @Override
    public void freeDirect(ByteBuffer byteBuffer) {
        // The counter drops by the buffer's full capacity, read before its memory is freed.
        int capacity = byteBuffer.capacity();
        UnsafeAccess.freeMemory(UnsafeAccess.directBufferAddress(byteBuffer));
        AtomicLong counter = DirectMemory.directMemoryCounter;
        // The counter may be null, in which case no usage is tracked.
        if (counter != null) {
            counter.addAndGet(-capacity);
        }
    }

    public ByteBuffer resizeBuffer(int i, ByteBuffer byteBuffer) {
        ByteBuffer byteBuffer2;
        // Reserves only the difference: growing from 1024 to 4096 adds 3072, shrinking from 1024
        // to 512 subtracts 512.
        int delta = i - byteBuffer.capacity();
        DirectMemory.incrementMemoryCounter(delta);
        try {
            byteBuffer2 = UnsafeAccess.reallocateDirectNoCleaner(i, byteBuffer);
        } catch (Throwable th) {
            // Undo the reservation made above before rethrowing
            AtomicLong counter = DirectMemory.directMemoryCounter;
            if (counter != null) {
                counter.addAndGet(-delta);
            }
            DirectMemory.throwException(th);
            byteBuffer2 = null;
        }
        return byteBuffer2;
    }

    public PooledBuffer(BufferAllocator allocator, int i, int i2) {
        super(allocator, i, i2);
    }
}
