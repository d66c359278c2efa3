/*
 * Wraps a buffer so that it is handed back to a recycler once its reference count reaches zero.
 * Every derived view (duplicate, slice, read slice, read-only view, reordered view) is re-wrapped
 * by wrap as a LeakAwareByteBuf that carries the same recycle handle and the wrapped buffer.
 * release forwards to the wrapped buffer and recycles it only when that release reports true.
 */
package com.walletconnect;

import java.nio.ByteOrder;

public class RecyclingWrappedBuf extends WrappedDataBuf {
    public final RecycleHandle<DataBuf> recycler;

    public RecyclingWrappedBuf(BaseDataBuf buffer, RecyclePool.Handle handle) {
        super(buffer);
        this.recycler = handle;
    }

    @Override
    public DataBuf duplicate() {
        return wrap(this.wrapped.duplicate());
    }

    @Override
    public DataBuf retainedDuplicate() {
        return wrap(this.wrapped.retainedDuplicate());
    }

    @Override
    public DataBuf slice(int i, int i2) {
        return wrap(this.wrapped.slice(i, i2));
    }

    @Override
    public DataBuf retainedSlice(int i, int i2) {
        return wrap(this.wrapped.retainedSlice(i, i2));
    }

    @Override
    public void getBytesInto(int i, byte[] bArr) {
        copyBytesInto(i, bArr);
    }

    @Override
    public DataBuf order(ByteOrder byteOrder) {
        // When the byte order already matches, this is returned, so no extra wrapper is made.
        if (order() == byteOrder) {
            return this;
        }
        return wrap(this.wrapped.order(byteOrder));
    }

    @Override
    public DataBuf readSlice(int i) {
        return wrap(this.wrapped.readSlice(i));
    }

    @Override
    public DataBuf readRetainedSlice(int i) {
        return wrap(this.wrapped.readRetainedSlice(i));
    }

    @Override
    public DataBuf slice() {
        return wrap(this.wrapped.slice());
    }

    @Override
    public DataBuf retainedSlice() {
        return wrap(this.wrapped.retainedSlice());
    }

    /**
     * A false result from the wrapped buffer means references remain, so nothing is recycled.
     */
    @Override
    public boolean release() {
        RefCountedDataBuf refCountedBuffer = this.wrapped;
        if (refCountedBuffer.release()) {
            this.recycler.recycle(refCountedBuffer);
            return true;
        }
        return false;
    }

    @Override
    public DataBuf asReadOnly() {
        return wrap(this.wrapped.asReadOnly());
    }

    /**
     * Factory hook used by wrap; a subclass can override it to supply a different wrapper type.
     */
    public LeakAwareByteBuf newWrapper(DataBuf buffer, DataBuf derived, RecycleHandle<DataBuf> recyclers) {
        return new LeakAwareByteBuf(buffer, derived, recyclers);
    }

    public final LeakAwareByteBuf wrap(DataBuf buffer) {
        RecycleHandle<DataBuf> recyclers = this.recycler;
        return newWrapper(buffer, this.wrapped, recyclers);
    }
}
