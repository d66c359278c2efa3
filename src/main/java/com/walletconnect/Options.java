package com.walletconnect;

/** The two default options, primary and secondary. */
public final class Options {
    /**
     * Shared constants. Compare them by identity, since Option does not override equals.
     */
    public static final OptionRegistry.Option PRIMARY = new OptionRegistry.Option("primary");
    public static final OptionRegistry.Option SECONDARY = new OptionRegistry.Option("secondary");

    private Options() {
    }
}
