package com.walletconnect;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Netty's ConstantPool: one constant per name, made by {@link #create} with the next id. */
public abstract class KeyedFactory {
    private final ConcurrentMap<String, NamedConstant> constants = new ConcurrentHashMap<>();
    /**
     * Ids start at 1. A race on the same name can use up an id that ends up assigned to no
     * constant.
     */
    private final AtomicInteger nextId = new AtomicInteger(1);

    public abstract NamedConstant create(int id, String name);

    /** The constant of that name, made on first use. */
    public NamedConstant get(String name) {
        // Null and empty names fail before any id is taken.
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("empty name");
        }
        NamedConstant constant = constants.get(name);
        if (constant == null) {
            NamedConstant created = create(nextId.getAndIncrement(), name);
            // putIfAbsent keeps whichever constant was stored first; the loser's is dropped, so
            // each name maps to exactly one constant.
            constant = constants.putIfAbsent(name, created);
            if (constant == null) {
                constant = created;
            }
        }
        return constant;
    }
}
