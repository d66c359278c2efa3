package com.walletconnect;

import io.netty.util.internal.DefaultPriorityQueue;

/** Looks up and assigns the index of an entry. */
public interface IndexedStore {
  int indexOf(DefaultPriorityQueue<?> future);

  void setAt(DefaultPriorityQueue<?> future, int index);
}
