/*
 * A pooled buffer over direct ByteBuffer memory that reads and writes through a cached native
 * address instead of a Java array. Instances come from a shared recycler, and each time the buffer
 * is bound to pool memory one of the two init methods sets it up and then recomputes address as
 * the backing ByteBuffer's base address plus this buffer's offset. Every accessor then adds its
 * index to that address and hands it to UnsafeAccess or UnsafeBufferUtil, while array access is
 * refused because there is no heap array.
 */
package com.walletconnect;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class NativeDirectBuffer extends PooledBuffer {

    /**
     * Recycler whose creator builds each new instance around the handle passed to it.
     */
    public static final RecyclerHandle.Recycler RECYCLER = new RecyclerHandle.Recycler<>(
            new RecyclerHandle.ObjectCreator() {
        @Override
        public Object newObject(RecyclerHandle.Handle handle) {
            return new NativeDirectBuffer(handle);
        }
    });

    /**
     * Native address of this buffer's index 0, the backing memory's base plus offset; it is only
     * meaningful once an init method has run.
     */
    public long address;

    public NativeDirectBuffer(RecyclerHandle.Handle handle) {
        super(handle);
    }

    // Not usable; always fails.
    public NativeDirectBuffer() {
        super(null);
        throw null;
    }

    @Override
    public boolean isDirect() {
        return true;
    }

    /**
     * Checks that the buffer is still accessible before exposing the raw address.
     */
    @Override
    public long memoryAddress() {
        ensureAccessible();
        return address;
    }

    @Override
    public boolean hasArray() {
        return false;
    }

    @Override
    public byte[] array() {
        throw new UnsupportedOperationException("direct buffer");
    }

    @Override
    public int arrayOffset() {
        throw new UnsupportedOperationException("direct buffer");
    }

    @Override
    public boolean hasMemoryAddress() {
        return true;
    }

    /**
     * Recomputes address after initBuffer so it uses memory and offset as they stand then; with
     * base B and offset 64, index 0 maps to B+64.
     */
    @Override
    public void initFromBuffer(PoolChunk parent, ByteBuffer buffer, long handle, int offset, int length, int maxLength, BufferCache cache) {
        initBuffer(parent, buffer, handle, offset, length, maxLength, cache);
        address = UnsafeAccess.directBufferAddress((ByteBuffer) memory) + this.offset;
    }

    /**
     * Same recomputation after the superclass rebinding; without it the accessors would keep using
     * the previous region's address.
     */
    @Override
    public void initFromPool(PoolChunk parent, int offset) {
        super.initFromPool(parent, offset);
        address = UnsafeAccess.directBufferAddress((ByteBuffer) memory) + this.offset;
    }

    /**
     * duplicate() shares the bytes but gives the view its own position and limit, so callers do
     * not move the backing buffer's indices.
     */
    @Override
    public ByteBuffer toNioView(Object memory) {
        return ((ByteBuffer) memory).duplicate();
    }

    @Override
    public BufferView newBufferView() {
        // UnsafeBufferView is chosen only when unaligned access is available, otherwise the plain
        // BufferView.
        return UnsafeAccess.unalignedAccess ? new UnsafeBufferView(this) : new BufferView(this);
    }

    @Override
    public DataBuffer getBytesTo(int index, int outIndex, int length, DataBuffer out) {
        // The copy helpers receive both the absolute address and the buffer-relative index.
        UnsafeBufferUtil.copyToBuffer(this, address + index, index, out, outIndex, length);
        return this;
    }

    @Override
    public DataBuffer getBuffer(int srcIndex, ByteBuffer dst) {
        UnsafeBufferUtil.copyToNioBuffer(this, address + srcIndex, srcIndex, dst);
        return this;
    }

    @Override
    public DataBuffer getBytes(int index, byte[] dst, int dstIndex, int length) {
        UnsafeBufferUtil.copyToArray(this, address + index, index, dst, dstIndex, length);
        return this;
    }

    @Override
    public DataBuffer getStream(OutputStream out, int index, int length) throws IOException {
        UnsafeBufferUtil.copyToStream(this, address + index, index, out, length);
        return this;
    }

    /**
     * Appends exactly 255 zero bytes: ensureWritable first, then zero at the writer index and
     * advance it, so writerIndex 10 becomes 265.
     */
    @Override
    public DataBuffer writeZeroChunk() {
        ensureWritable(255);
        int writerIndex = this.writerIndex;
        UnsafeAccess.zeroMemory(address + writerIndex, 255);
        this.writerIndex = writerIndex + 255;
        return this;
    }

    @Override
    public byte getByte(int index) {
        // Each getter reads at address + index; index 4 on a buffer based at B reads from B+4.
        return UnsafeAccess.getByte(address + index);
    }

    @Override
    public int getInt(int index) {
        return UnsafeBufferUtil.getInt(address + index);
    }

    @Override
    public int getIntLE(int index) {
        return UnsafeBufferUtil.getIntLE(address + index);
    }

    @Override
    public long getLong(int index) {
        return UnsafeBufferUtil.getLong(address + index);
    }

    @Override
    public short getShort(int index) {
        return UnsafeBufferUtil.getShort(address + index);
    }

    @Override
    public short getShortLE(int index) {
        return UnsafeBufferUtil.getShortLE(address + index);
    }

    @Override
    public int getUnsignedMedium(int index) {
        return UnsafeBufferUtil.getUnsignedMedium(address + index);
    }

    @Override
    public void setByte(int index, int value) {
        UnsafeAccess.putByte(address + index, (byte) value);
    }

    @Override
    public void setInt(int index, int value) {
        UnsafeBufferUtil.setInt(address + index, value);
    }

    @Override
    public void setLong(int index, long value) {
        UnsafeBufferUtil.setLong(address + index, value);
    }

    @Override
    public void setShortLE(int index, int value) {
        // These UnsafeBufferUtil setters take the value before the address, unlike setInt and
        // setLong.
        UnsafeBufferUtil.setShortLE(value, address + index);
    }

    @Override
    public void setIntLE(int index, int value) {
        UnsafeBufferUtil.setIntLE(value, address + index);
    }

    @Override
    public DataBuffer setBytesFrom(int index, int outIndex, int length, DataBuffer out) {
        UnsafeBufferUtil.copyFromBuffer(this, address + index, index, out, outIndex, length);
        return this;
    }

    @Override
    public void setMediumLE(int index, int value) {
        UnsafeBufferUtil.setMediumLE(value, address + index);
    }

    @Override
    public DataBuffer setBuffer(int index, ByteBuffer src) {
        UnsafeBufferUtil.copyFromNioBuffer(this, address + index, index, src);
        return this;
    }

    @Override
    public void setMedium(int index, int value) {
        UnsafeBufferUtil.setMedium(value, address + index);
    }

    @Override
    public DataBuffer setBytes(int index, byte[] src, int srcIndex, int length) {
        // The address is computed first but used only after checkIndex(index, length) passes; a
        // zero length skips the copy.
        long addr = address + index;
        checkIndex(index, length);
        if (length != 0) {
            PlatformSupport.copyMemory(src, srcIndex, addr, length);
        }
        return this;
    }

    // Zeroes the first length bytes of the buffer.
    @Override
    public DataBuffer writeZero(int length) {
        // Checks the range from 0, not from writerIndex, and leaves writerIndex unchanged; a zero
        // length skips the native call.
        checkIndex(0, length);
        long addr = address;
        if (length != 0) {
            UnsafeAccess.zeroMemory(addr, length);
        }
        return this;
    }
}
