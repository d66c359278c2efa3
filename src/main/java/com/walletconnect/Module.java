package com.walletconnect;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/** Koin's Module: its definitions' factories by mapping key, and those made at start. */
public final class Module {
    public final boolean eager;
    /**
     * A LinkedHashSet holds each definition once and keeps the order they were added.
     */
    public final Set<InstanceProvider<?>> definitions = new LinkedHashSet<>();
    /**
     * One factory per key. A second put under the same key replaces the first.
     */
    public final HashMap<String, InstanceProvider<?>> mappings = new HashMap<>();

    public Module(boolean eager) {
        this.eager = eager;
    }
}
