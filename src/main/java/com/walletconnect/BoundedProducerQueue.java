/*
 * Array-backed queue base that adds a producer limit, starting at the buffer size, which producers
 * can update with an ordered write through Unsafe.
 */
package com.walletconnect;

public abstract class BoundedProducerQueue<E> extends BaseArrayQueue<E> {
    /**
     * Memory offset of producerLimit, resolved once at class load so soProducerLimit can write the
     * field directly.
     */
    public static final long producerLimitOffset;

    static {
        producerLimitOffset = UnsafeAccess.fieldOffset(BoundedProducerQueue.class, "producerLimit");
    }

    public volatile long producerLimit;

    public BoundedProducerQueue(int bufferSize) {
        super(bufferSize);
        this.producerLimit = bufferSize;
    }

    public final void soProducerLimit(long v) {
        UnsafeAccess.UNSAFE.putOrderedLong(this, producerLimitOffset, v);
    }
}
