/*
 * Holds an insertion-ordered LinkedHashMap. The nested subclass exposes one shared instance as
 * DEFAULT.
 */
package com.walletconnect;

import java.util.LinkedHashMap;

public abstract class LinkedCache {
    public final LinkedHashMap map = new LinkedHashMap<>();

    public static final class DefaultLinkedCache extends LinkedCache {
        public static final DefaultLinkedCache DEFAULT = new DefaultLinkedCache();
    }

}
