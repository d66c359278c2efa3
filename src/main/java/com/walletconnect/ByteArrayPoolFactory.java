/*
 * Lets a generic array pool handle byte arrays: it creates and measures byte[] instances and
 * reports one byte per element, tagged ByteArrayPool.
 */
package com.walletconnect;

public final class ByteArrayPoolFactory implements ArrayAdapter {
    @Override
    public final int getArrayLength(Object array) {
        // Passing anything but a byte[] throws ClassCastException.
        return ((byte[]) array).length;
    }

    @Override
    public final Object newArray(int i) {
        return new byte[i];
    }

    @Override
    public final int getElementSize() {
        return 1;
    }

    @Override
    public final String getTag() {
        return "ByteArrayPool";
    }
}
