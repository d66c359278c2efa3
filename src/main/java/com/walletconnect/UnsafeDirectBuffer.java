/*
 * Byte buffer over direct native memory that reads and writes through a raw base address. Public
 * get and set methods first call checkIndex with the access width in bytes. They then delegate to
 * raw accessors, which add the index to address and access memory through UnsafeMemory or
 * UnsafeByteBufUtil. The address is refreshed whenever setNioBuffer installs a backing buffer, so
 * every access depends on that call having run.
 */
package com.walletconnect;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class UnsafeDirectBuffer extends DirectBuf {
    /**
     * Base address of the current backing direct buffer; offset i maps to address + i.
     */
    public long address;

    @Override
    public final AbstractBuf setZero(int length) {
        // Zeroes bytes 0 through length-1 from the start of the buffer. The bounds check still
        // runs for zero length, but the native call is skipped.
        checkIndex(0, length);
        long start = this.address + 0;
        if (length != 0) {
            UnsafeMemory.zeroMemory(start, length);
        }
        return this;
    }

    @Override
    public final SwappedBuf newSwappedBuf() {
        // When unaligned access is available, the swapped view also uses raw addresses; otherwise
        // the generic SwappedBuf is returned.
        return UnsafeMemory.UNALIGNED ? new UnsafeSwappedBuf(this) : new SwappedBuf(this);
    }

    @Override
    public final byte getByte(int i) {
        // checkIndex(i, n) covers the n bytes from i. Raw accessors do not check, so callers must
        // validate first.
        checkIndex(i, 1);
        return rawGetByte(i);
    }

    @Override
    public final void copyToArray(int i, int dstIndex, int length, boolean internal, byte[] dst) {
        // There is no checkIndex here; the helper receives both the absolute address and the
        // relative index.
        UnsafeByteBufUtil.copyToArray(this, this.address + i, i, dst, dstIndex, length);
    }

    @Override
    public final void copyToStream(int i, OutputStream out, int length, boolean internal) throws IOException {
        UnsafeByteBufUtil.copyToStream(this, this.address + i, i, out, length);
    }

    @Override
    public final void copyToNioBuffer(int i, ByteBuffer dst, boolean internal) {
        UnsafeByteBufUtil.copyToNioBuffer(this, this.address + i, i, dst);
    }

    @Override
    public final AbstractBuf copyToBuf(int i, int dstIndex, int length, AbstractBuf dst) {
        UnsafeByteBufUtil.copyToBuf(this, this.address + i, i, dst, dstIndex, length);
        return this;
    }

    @Override
    public final void setNioBuffer(ByteBuffer buffer, boolean tryFree) {
        // The super call runs first so that the new buffer is installed before its address is
        // read; from then on, all raw accesses target that memory.
        super.setNioBuffer(buffer, tryFree);
        this.address = UnsafeMemory.directBufferAddress(buffer);
    }

    @Override
    public final AbstractBuf writeZeroBlock() {
        // Writes exactly 255 zero bytes at writerIndex and advances it. For example, a writerIndex
        // of 10 becomes 265. ensureWritable runs before any memory is touched.
        ensureWritable(255);
        int i = this.writerIndex;
        long start = this.address + i;
        UnsafeMemory.zeroMemory(start, 255);
        this.writerIndex = i + 255;
        return this;
    }

    @Override
    public final byte rawGetByte(int i) {
        // Reads the byte at address + i with no bounds check.
        return UnsafeMemory.getByte(this.address + i);
    }

    @Override
    public final int rawGetInt(int i) {
        // The int and long helpers read 4 or 8 bytes at address + i; the LE variants differ only
        // in byte order.
        return UnsafeByteBufUtil.getInt(this.address + i);
    }

    @Override
    public final int rawGetIntLE(int i) {
        return UnsafeByteBufUtil.getIntLE(this.address + i);
    }

    @Override
    public final long rawGetLong(int i) {
        return UnsafeByteBufUtil.getLong(this.address + i);
    }

    @Override
    public final short rawGetShort(int i) {
        return UnsafeByteBufUtil.getShort(this.address + i);
    }

    @Override
    public final short rawGetShortLE(int i) {
        return UnsafeByteBufUtil.getShortLE(this.address + i);
    }

    @Override
    public final int rawGetUnsignedMedium(int i) {
        // Reads 3 bytes as unsigned, so the result ranges from 0 to 16777215.
        return UnsafeByteBufUtil.getUnsignedMedium(this.address + i);
    }

    @Override
    public final void rawSetByte(int i, int value) {
        // Only the low 8 bits are stored; for example, value 0x1FF stores 0xFF.
        UnsafeMemory.putByte(this.address + i, (byte) value);
    }

    @Override
    public final void rawSetInt(int i, int value) {
        UnsafeByteBufUtil.setInt(this.address + i, value);
    }

    @Override
    public final void rawSetLong(int i, long value) {
        UnsafeByteBufUtil.setLong(this.address + i, value);
    }

    @Override
    public final AbstractBuf setByte(int i, int value) {
        checkIndex(i, 1);
        rawSetByte(i, value);
        return this;
    }

    @Override
    public final void rawSetMedium(int i, int value) {
        // The medium and short setters pass the value before the address, unlike the int and long
        // setters.
        UnsafeByteBufUtil.setMedium(value, this.address + i);
    }

    @Override
    public final void rawSetMediumLE(int i, int value) {
        UnsafeByteBufUtil.setMediumLE(value, this.address + i);
    }

    @Override
    public final AbstractBuf copyFromBuf(int i, int srcIndex, int length, AbstractBuf src) {
        UnsafeByteBufUtil.copyFromBuf(this, this.address + i, i, src, srcIndex, length);
        return this;
    }

    @Override
    public final void rawSetShort(int i, int value) {
        UnsafeByteBufUtil.setShort(value, this.address + i);
    }

    @Override
    public final AbstractBuf copyFromNioBuffer(int i, ByteBuffer src) {
        UnsafeByteBufUtil.copyFromNioBuffer(this, this.address + i, i, src);
        return this;
    }

    @Override
    public final void rawSetShortLE(int i, int value) {
        UnsafeByteBufUtil.setShortLE(value, this.address + i);
    }

    @Override
    public final AbstractBuf copyFromArray(int i, byte[] src, int srcIndex, int length) {
        // The address is computed before checkIndex but only used after the check passes; zero
        // length skips the copy.
        long start = this.address + i;
        checkIndex(i, length);
        if (length != 0) {
            PlatformMemory.copyMemory(src, srcIndex, start, length);
        }
        return this;
    }

    public UnsafeDirectBuffer(BufAllocator allocator, int initialCapacity, int maxCapacity) {
        super(allocator, initialCapacity, maxCapacity);
    }

    @Override
    public final AbstractBuf setLong(int i, long value) {
        checkIndex(i, 8);
        rawSetLong(i, value);
        return this;
    }

    @Override
    public final AbstractBuf setMedium(int i, int value) {
        // A medium is 3 bytes, hence the width of 3 in the check.
        checkIndex(i, 3);
        rawSetMedium(i, value);
        return this;
    }

    @Override
    public final AbstractBuf setShort(int i, int value) {
        checkIndex(i, 2);
        rawSetShort(i, value);
        return this;
    }

    @Override
    public final long memoryAddress() {
        // Accessibility is checked before the raw address is handed out.
        ensureAccessible();
        return this.address;
    }

    @Override
    public final int getInt(int i) {
        checkIndex(i, 4);
        return rawGetInt(i);
    }

    @Override
    public final long getLong(int i) {
        checkIndex(i, 8);
        return rawGetLong(i);
    }

    @Override
    public final short getShort(int i) {
        checkIndex(i, 2);
        return rawGetShort(i);
    }

    @Override
    public final int getUnsignedMedium(int i) {
        checkIndex(i, 3);
        return rawGetUnsignedMedium(i);
    }

    @Override
    public final boolean hasMemoryAddress() {
        // Always true, because the data lives at a native address that memoryAddress exposes.
        return true;
    }

    @Override
    public final AbstractBuf setInt(int i, int value) {
        checkIndex(i, 4);
        rawSetInt(i, value);
        return this;
    }
}
