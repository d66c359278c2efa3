package com.walletconnect;

/** Registers and unregisters observers. */
public interface ObserverRegistry {
  /**
   * Remove an observer through the same registry it was added to.
   */
  void addObserver(kf2 observer);

  void removeObserver(kf2 observer);
}
