package com.walletconnect;

/** A property read from a source, with the line and column it was read at (Jackson's JsonReadContext). */
public abstract class PositionedProperty extends BaseProperty {
    /**
     * Mutable, so the position can be updated as reading moves on.
     */
    public int line;
    public int column;

    protected PositionedProperty(int type, int line, int column) {
        super(type);
        this.line = line;
        this.column = column;
    }
}
