package com.walletconnect;

/** The queue a TaskHost runs its work on; no member of it is called. */
public final class TaskQueue {
}
