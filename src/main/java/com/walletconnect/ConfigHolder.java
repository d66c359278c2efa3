/*
 * Holds a fresh ConfigState, a TimeProvider that is TimeProvider.SYSTEM when none is passed in,
 * and an optional callback that stays null until assigned.
 */
package com.walletconnect;

import com.google.common.annotations.VisibleForTesting;

public final class ConfigHolder {
    public static final Defaults DEFAULTS = new Defaults();
    public final ConfigState state = new ConfigState();
    public final TimeProvider config;
    public Callback callback;

    public ConfigHolder(TimeProvider config) {
        this.config = config;
    }

    public ConfigHolder() {
        this.config = TimeProvider.SYSTEM;
    }

    public interface Callback {
    }

    /**
     * Defaults also use the system time provider, and DEFAULTS is the shared instance created at
     * class load.
     */
    public static final class Defaults {
        public final TimeProvider config;

        @VisibleForTesting
        public Defaults() {
            this.config = TimeProvider.SYSTEM;
        }
    }
}
