package com.walletconnect;

/** An operation ChainedOperation wraps and performs; the int names its kind. */
public abstract class Operation {
    /**
     * Final, so an operation's kind never changes after construction.
     */
    public final int kind;

    public Operation(int kind) {
        this.kind = kind;
    }

    public abstract void perform();
}
