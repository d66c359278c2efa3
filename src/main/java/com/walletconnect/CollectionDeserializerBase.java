package com.walletconnect;

import java.util.Collection;

/** Jackson's reading problem about a value of a type, with the values that were known at that point. */
public class CollectionDeserializerBase extends NamedToken {
    /**
     * Both fields are transient: a serialized copy of the problem has them null.
     */
    public final transient TypeDescriptor type;
    public final transient Collection<?> knownValues;

    public CollectionDeserializerBase(TokenStream parser, String message, TypeDescriptor type, Collection<?> knownValues) {
        super(parser, message);
        this.type = type;
        this.knownValues = knownValues;
    }
}
