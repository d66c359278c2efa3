package com.walletconnect;

/** Holds the default options DefaultOptionsConfigurer appends (those of DefaultOptionHolder). */
public final class Defaults {
    private Defaults() {
    }

    public static final class Options {
        /**
         * These are read from DefaultOptionHolder when Options is first loaded; a null there stays
         * null here.
         */
        public static final Option primary = DefaultOptionHolder.primaryOption;
        public static final Option secondary = DefaultOptionHolder.secondaryOption;

        private Options() {
        }
    }
}
