package com.walletconnect;

/** A unit of work ForkingPointAction forks; no member of it is called. */
public interface Task {
}
