package com.walletconnect;

/** gRPC's WriteQueue, as far as its queued commands go. */
public final class CommandQueue {
    /**
     * Not instantiable; it only holds the Command type.
     */
    private CommandQueue() {
    }

    /** WriteQueue.AbstractQueuedCommand: a command queued for the channel's event loop. */
    public abstract static class Command {
    }
}
