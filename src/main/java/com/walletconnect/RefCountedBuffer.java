/*
 * Base class for buffers whose reference count is kept in p as twice the logical count. A shared
 * Accessor supplies the atomic updater, and also a raw field offset when Unsafe is available. A
 * new buffer starts at raw 2, which is one reference. retain and release go through the accessor,
 * and release calls deallocate only when the accessor reports the buffer as released.
 */
package com.walletconnect;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class RefCountedBuffer extends AbstractBuffer {
    public static final long refCntOffset;
    public static final AtomicIntegerFieldUpdater<RefCountedBuffer> refCntUpdater;
    public static final Accessor accessor;
    // Holds twice the reference count; an odd value marks a released buffer.
    public volatile int p;

    static {
        // The offset stays at -1 when Unsafe is unavailable or when the field lookup throws. In
        // that case isValid reads the count through the updater instead.
        long offset;
        try {
            if (PlatformSupport.hasUnsafe()) {
                offset = UnsafeAccess.objectFieldOffset(RefCountedBuffer.class.getDeclaredField("refCnt"));
            } else {
                offset = -1L;
            }
        } catch (Throwable e) {
            offset = -1L;
        }
        refCntOffset = offset;
        refCntUpdater = AtomicIntegerFieldUpdater.newUpdater(RefCountedBuffer.class, "p");
        accessor = new Accessor();
    }

    public static final class Accessor extends NatMath {
        @Override
        public final long unsafeOffset() {
            return RefCountedBuffer.refCntOffset;
        }

        @Override
        public final AtomicIntegerFieldUpdater<RefCountedBuffer> updater() {
            return RefCountedBuffer.refCntUpdater;
        }
    }

    public RefCountedBuffer(int i) {
        super(i);
        accessor.getClass();
        // A raw value of 2 encodes a logical count of one.
        this.p = 2;
    }

    public abstract void deallocate();

    @Override
    public int refCount() {
        // Any even raw value is halved, so a raw 6 gives 3. Any odd value, which marks a released
        // buffer, reports 0.
        int i = accessor.updater().get(this);
        if (i == 2 || i == 4 || (i & 1) == 0) {
            return i >>> 1;
        }
        return 0;
    }

    @Override
    public boolean release() {
        // deallocate runs only on the call where the accessor reports the buffer released.
        boolean released = accessor.release(this);
        if (released) {
            deallocate();
        }
        return released;
    }

    @Override
    public Buffer retain() {
        accessor.retain(this);
        return this;
    }

    @Override
    public Buffer touch() {
        return this;
    }

    @Override
    boolean isValid() {
        int rawCount;
        accessor.getClass();
        long offset = refCntOffset;
        if (offset != -1L) {
            LogPort logger = PlatformSupport.logger;
            rawCount = UnsafeAccess.getInt(this, offset);
        } else {
            rawCount = refCntUpdater.get(this);
        }
        // Returns true for any even raw value, meaning the buffer has not been released. The
        // listed values are shortcuts for that same test.
        return rawCount == 2 || rawCount == 4 || rawCount == 6 || rawCount == 8 || (rawCount & 1) == 0;
    }

    @Override
    public Buffer touch(Object obj) {
        return this;
    }
}
