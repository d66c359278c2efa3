package com.walletconnect;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Lock-free bounded queue supporting multiple concurrent producers.
 */
public final class MultiProducerArrayQueue<E> extends CircularArrayQueue<E> {
    /**
     * Add an element at the producer index.
     *
     * @param element the element to add
     * @return true on success, false if the queue is full
     */
    @Override
    public boolean offer(E element) {
        // Throws NullPointerException on a null element: consumers treat a null slot as claimed
        // but not yet written.
        element.getClass();
        int mask = this.mask;
        // Start from the stored limit g, so j is only read once the producer index reaches g.
        long producerLimit = g;
        long pIndex;
        do {
            pIndex = e;
            if (pIndex >= producerLimit) {
                long cIndex = j;
                // Worked example: j = 5 and mask = 7 give a limit of 13, one full buffer of 8
                // ahead.
                producerLimit = cIndex + mask + 1;
                if (pIndex >= producerLimit) {
                    // The index is still at or past the refreshed limit, so the queue is full and
                    // no slot is claimed.
                    return false;
                } else {
                    ProducerLimitUpdater.PRODUCER_LIMIT.lazySet(this, producerLimit);
                }
            }
        } while (!BoundedArrayList.PRODUCER_INDEX.compareAndSet(this, pIndex, pIndex + 1));
        // The slot is written only after the CAS claims it, so until then it reads null even
        // though e has moved on.
        buffer.lazySet((int) (mask & pIndex), element);
        return true;
    }

    @Override
    public E peek() {
        AtomicReferenceArray<E> buffer = this.buffer;
        long cIndex = j;
        int index = (int) (mask & cIndex);
        E element = buffer.get(index);
        if (element == null) {
            // Equal indexes mean empty; otherwise a producer has claimed this slot and is still
            // writing it.
            if (cIndex == e) {
                return null;
            }
            // The slot is claimed but not yet written; wait for the producer.
            do {
                element = buffer.get(index);
            } while (element == null);
        }
        return element;
    }

    @Override
    public E poll() {
        long cIndex = j;
        int index = (int) (mask & cIndex);
        AtomicReferenceArray<E> buffer = this.buffer;
        E element = buffer.get(index);
        if (element == null) {
            if (cIndex == e) {
                return null;
            }
            // The slot is claimed but not yet written; wait for the producer.
            do {
                element = buffer.get(index);
            } while (element == null);
        }
        // Clear before advancing; otherwise a wrapped producer could fill the slot and this null
        // would overwrite it.
        buffer.lazySet(index, null);
        // A plain lazySet, not a CAS, so only one thread may poll at a time.
        ConsumerIndexUpdater.CONSUMER_INDEX.lazySet(this, cIndex + 1);
        return element;
    }

    public MultiProducerArrayQueue(int capacity) {
        super(capacity);
    }
}
