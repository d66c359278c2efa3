package com.walletconnect;

import java.util.Arrays;

/** Netty's CodecOutputList (package-private there): the messages a decoder produces. */
public final class OutputList {
    public Object[] elements = new Object[16];
    public int size;

    public static OutputList newInstance() {
        return new OutputList();
    }

    public void add(Object element) {
        if (size == elements.length) {
            // Capacity doubles when full: 16, then 32, then 64.
            elements = Arrays.copyOf(elements, size << 1);
        }
        elements[size++] = element;
    }

    public void recycle() {
        // Only used slots are cleared so a recycled list drops its references; capacity is kept.
        Arrays.fill(elements, 0, size, null);
        size = 0;
    }
}
