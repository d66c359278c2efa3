package com.walletconnect;

/**
 * Abstract class for queue implementations with a bounded maximum number of elements
 * specified on construction.
 */
public abstract class BoundedQueue<E> extends AbstractQueueBase<E> {

  /**
   * Twice the maximum capacity rounded to a power of two
   */
  public final long doubledCapacity;

  public BoundedQueue(int maxCapacity) {
    // Fewer than 4 slots is rejected.
    Preconditions2.checkGreaterThanOrEqual(maxCapacity, 4, "maxCapacity");
    // The rounded capacity must stay above 1024 rounded to a power of two.
    Preconditions2.checkLessThan(PowerOfTwo.roundUp(1024), PowerOfTwo.roundUp(maxCapacity));
    // For example, maxCapacity 1500 rounds to 2048 and is stored as 4096.
    doubledCapacity =
        (long) PowerOfTwo.roundUp(maxCapacity) << 1;
  }

}
