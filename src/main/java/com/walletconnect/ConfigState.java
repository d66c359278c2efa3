package com.walletconnect;

import java.util.concurrent.ConcurrentHashMap;

/** The settings a ConfigHolder keeps, by key. */
public final class ConfigState {
    /**
     * ConcurrentHashMap rejects null keys and null values.
     */
    public final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();
}
