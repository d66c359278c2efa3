package com.walletconnect;

/** Holds the option type of the registered defaults (DefaultOptionHolder). */
public final class OptionRegistry {
    private OptionRegistry() {
    }

    /**
     * Adds no state to Option; the subtype only marks registered defaults.
     */
    public static final class Option extends com.walletconnect.Option {
        public Option(String name) {
            super(name);
        }
    }
}
