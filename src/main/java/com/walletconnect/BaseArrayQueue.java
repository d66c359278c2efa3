package com.walletconnect;

import java.util.AbstractQueue;

/** The padded base of JCTools' MpscArrayQueue: a queue of a fixed capacity. */
public abstract class BaseArrayQueue<E> extends AbstractQueue<E> {
    /**
     * Final: set once here and the same for the queue's whole life.
     */
    public final int capacity;

    public BaseArrayQueue(int capacity) {
        this.capacity = capacity;
    }
}
