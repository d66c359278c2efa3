package com.walletconnect;

/** The device memory figures the Metrix SDK reports: total and available bytes, and the low-memory flag. */
public final class MemoryInfoSnapshot {
    public final long totalMem;
    public final long availMem;
    public final boolean lowMemory;

    /**
     * Values are stored as given. Nothing checks that availMem stays within totalMem.
     */
    public MemoryInfoSnapshot(long totalMem, long availMem, boolean lowMemory) {
        this.totalMem = totalMem;
        this.availMem = availMem;
        this.lowMemory = lowMemory;
    }
}
