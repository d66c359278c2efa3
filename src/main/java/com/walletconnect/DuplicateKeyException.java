package com.walletconnect;

/** Jackson's JsonParseException for a field name seen twice in one object. */
public final class DuplicateKeyException extends NamedToken {
    public DuplicateKeyException(TopologyView parser, String message) {
        // Both arguments go to NamedToken unchanged.
        super(parser, message);
    }
}
