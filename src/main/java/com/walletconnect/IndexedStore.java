package com.walletconnect;

/** Looks up and assigns the index of an entry. */
public interface IndexedStore {
  int indexOf(sk0<?> future);

  void setAt(sk0<?> future, int index);
}
