/*
 * Subclass of CollectionDeserializerBase that passes the parser, message, type and target
 * collection straight to the base constructor, and adds a VERSION constant set to 0.
 */
package com.walletconnect;

import java.util.Collection;

public final class CollectionDeserializer extends CollectionDeserializerBase {
    public static final int VERSION;

    static {
        VERSION = 0;
    }

    public CollectionDeserializer(TokenStream parser, String message, TypeDescriptor type, Collection collection) {
        super(parser, message, type, collection);
    }
}
