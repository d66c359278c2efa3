package com.walletconnect;

/** Jackson's JsonStreamContext: where a reader stands (root 0, array 1, object 2) and at which index. */
public abstract class ParseFrame {
    public int kind;
    public int index;

    public abstract String getCurrentName();

    public abstract Object getValue();

    public abstract ParseFrame getParent();

    /**
     * Attaches a value to this frame; getValue reads it back.
     */
    public abstract void setValue(Object value);
}
