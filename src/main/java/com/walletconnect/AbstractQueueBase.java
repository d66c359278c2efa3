package com.walletconnect;

import java.util.AbstractQueue;

/** The padded base of JCTools' chunked array queues: a queue. */
public abstract class AbstractQueueBase<E> extends AbstractQueue<E> {
}
