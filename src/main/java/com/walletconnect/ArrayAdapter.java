package com.walletconnect;

/**
 * Abstracts array creation and length lookup for one element type.
 */
public interface ArrayAdapter<T> {

    /**
     * Returns a new array of the given length.
     */
    T newArray(int length);

    /**
     * Returns the length of the given array.
     */
    int getArrayLength(T array);

    /**
     * Returns the size of a single element.
     */
    int getElementSize();

    /**
     * Returns the tag of this adapter.
     */
    String getTag();
}
