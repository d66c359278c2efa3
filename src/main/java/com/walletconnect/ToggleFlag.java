package com.walletconnect;

/**
 * Immutable holder for a single on/off value.
 */
public final class ToggleFlag {
    public final boolean enabled;

    public ToggleFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public ToggleFlag(boolean enabled, int mask) {
        this.enabled = enabled;
    }
}
