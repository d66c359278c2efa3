/*
 * A ByteBuf decorator that ties a wrapped buffer to a leak tracker. Views made from it, such as
 * duplicates, slices and reordered views, are wrapped again with the same tracked buffer and
 * tracker. Retained derived buffers are checked: pooled derived ones get a tracker of their own.
 * Every new wrapper is built through newWrapper, so overriding it changes the type that all these
 * paths return.
 */
package com.walletconnect;

import java.nio.ByteOrder;

/**
 * Wraps a {@link ByteBuf} and reports the tracked buffer to its leak tracker once released.
 */
public class LeakAwareByteBuf extends WrappedByteBuf {

    public final ByteBuf trackedBuf;
    public final ResourceLeakTracker<ByteBuf> leakTracker;

    public LeakAwareByteBuf(ByteBuf buf, ByteBuf trackedByteBuf, ResourceLeakTracker<ByteBuf> leakTracker) {
        // The wrapped buffer goes to the superclass first; both null checks run after it.
        super(buf);
        if (trackedByteBuf == null) {
            throw new NullPointerException("trackedByteBuf");
        }
        this.trackedBuf = trackedByteBuf;
        if (leakTracker == null) {
            throw new NullPointerException("leak");
        }
        this.leakTracker = leakTracker;
    }

    @Override
    public boolean release() {
        // The tracker is closed only when release() on the wrapped buffer returns true; a false
        // result leaves it open.
        if (wrapped.release()) {
                leakTracker.close(trackedBuf);
            return true;
        }
        return false;
    }

    @Override
    public ByteBuf retainedDuplicate() {
        return trackDerivedBuf(wrapped.retainedDuplicate());
    }

    @Override
    public ByteBuf retainedSlice() {
        return trackDerivedBuf(wrapped.retainedSlice());
    }

    @Override
    public ByteBuf readRetainedSlice(int length) {
        return trackDerivedBuf(wrapped.readRetainedSlice(length));
    }

    @Override
    public ByteBuf touch() {
        // Touch hints are not passed on; the call returns this wrapper unchanged.
        return this;
    }

    @Override
    public ByteBuf touch(Object hint) {
        return this;
    }

    @Override
    public ByteBuf order(ByteOrder endianness) {
        // A matching byte order returns this wrapper; a different order wraps the reordered view
        // with the same tracker.
        return (order() == endianness) ? this :
                wrapBuf(wrapped.order(endianness));
    }

    @Override
    public ByteBuf duplicate() {
        return wrapBuf(wrapped.duplicate());
    }

    @Override
    public ByteBuf slice() {
        return wrapBuf(wrapped.slice());
    }

    @Override
    public ByteBuf slice(int index, int length) {
        return wrapBuf(wrapped.slice(index, length));
    }

    @Override
    public ByteBuf readSlice(int length) {
        return wrapBuf(wrapped.readSlice(length));
    }

    @Override
    public ByteBuf asReadOnly() {
        return wrapBuf(wrapped.asReadOnly());
    }

    public final LeakAwareByteBuf wrapBuf(ByteBuf buf) {
        return newWrapper(buf, trackedBuf, leakTracker);
    }

    /**
     * Retained derived buffers pass through here so pooled ones get their own leak tracking
     * instead of sharing this one's.
     */
    public final ByteBuf trackDerivedBuf(ByteBuf buf) {
        ByteBuf unwrapped = buf;
        // Look through swapped-order views to the buffer underneath.
        while (unwrapped instanceof SwappedByteBuf) {
            unwrapped = unwrapped.unwrap();
        }
        if (unwrapped instanceof PooledDerivedByteBuf) {
            PooledDerivedByteBuf derived = (PooledDerivedByteBuf) unwrapped;
            // A pooled derived buffer gets its own leak tracker.
            derived.parent = this;
            ResourceLeakDetector.Leak handle = AbstractByteBuf.leakDetector.track(buf);
            if (handle == null) {
                // With no leak handle from the detector, the derived buffer is returned without
                // any wrapper.
                return buf;
            }
            // The derived buffer becomes its own tracked buffer, so its release closes the new
            // handle, not this wrapper's.
            return newWrapper(buf, buf, handle);
        }
        // Any other derived buffer shares this wrapper's tracked buffer and tracker.
        return wrapBuf(buf);
    }

    public LeakAwareByteBuf newWrapper(
            ByteBuf buf,
            ByteBuf trackedByteBuf,
            ResourceLeakTracker<ByteBuf> leakTracker) {
        return new LeakAwareByteBuf(buf, trackedByteBuf, leakTracker);
    }
}
