package com.walletconnect;

/** A position in a source (Jackson's JsonLocation); UNKNOWN when there is none. */
public final class SourcePosition {
    /**
     * UNKNOWN puts -1 in every offset, line and column, so -1 means not known.
     */
    public static final SourcePosition UNKNOWN = new SourcePosition(SourceInfo.NONE, -1L, -1L, -1, -1);

    public final SourceInfo source;
    public final long byteOffset;
    public final long charOffset;
    public final int line;
    public final int column;

    public SourcePosition(SourceInfo source, long byteOffset, long charOffset, int line, int column) {
        this.source = source;
        this.byteOffset = byteOffset;
        this.charOffset = charOffset;
        this.line = line;
        this.column = column;
    }
}
