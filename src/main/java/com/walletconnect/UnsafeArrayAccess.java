/*
 * Computes raw byte offsets into Object arrays and reads or writes elements at those offsets
 * through sun.misc.Unsafe. Reads are volatile, writes are ordered, and clears are plain. The
 * static initializer derives the element shift and base offset once, from the runtime's reference
 * size.
 */
package com.walletconnect;

import sun.misc.Unsafe;

public final class UnsafeArrayAccess {
    public static final int indexShift;
    public static final long baseOffset;

    /**
     * The mask wraps the index into a power-of-two ring. For example, index 17 with mask 15 and
     * 4-byte references gives base + (1 << 2) = base + 4.
     */
    public static long computeOffset(long index, long mask) {
        long shifted = (index & mask) << indexShift;
        return baseOffset + shifted;
    }

    public static <E> E getElementVolatile(E[] array, long offset) {
        return (E) UnsafeAccess.UNSAFE.getObjectVolatile(array, offset);
    }

    public static <E> void putElementOrdered(E[] buffer, long offset, E value) {
        UnsafeAccess.UNSAFE.putOrderedObject(buffer, offset, value);
    }

    public static void clearElement(Object[] buffer, long offset) {
        UnsafeAccess.UNSAFE.putObject(buffer, offset, null);
    }

    static {
        Unsafe unsafe = UnsafeAccess.UNSAFE;
        int scale = unsafe.arrayIndexScale(Object[].class);
        int shift;
        // A 4-byte reference gives shift 2 and an 8-byte reference gives shift 3. Any other size
        // throws, so the class fails to initialize.
        if (4 == scale) {
            shift = 2;
        } else {
            if (8 != scale) {
                throw new IllegalStateException(ConcatUtil.concat("Unknown pointer size: ", scale));
            }
            shift = 3;
        }
        indexShift = shift;
        baseOffset = unsafe.arrayBaseOffset(Object[].class);
    }
}
