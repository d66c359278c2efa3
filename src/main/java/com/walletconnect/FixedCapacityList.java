/*
 * Abstract list type that passes its capacity argument straight to BoundedArrayList.
 */
package com.walletconnect;

public abstract class FixedCapacityList<E> extends BoundedArrayList<E> {
    public FixedCapacityList(int i) {
        super(i);
    }
}
