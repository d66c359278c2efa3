package com.walletconnect;

/**
 * The Metrix SDK's shared logger instance (see MetrixLogger), reached by the shrunk SDK files
 * through several field names.
 */
public final class AppLogger2 extends MetrixLogger {
    /**
     * Made when the class loads. The other three fields alias it, and the private constructor
     * stops any further instances.
     */
    public static final AppLogger2 logger = new AppLogger2();
    public static final AppLogger2 instance = logger;
    public static final AppLogger2 DEFAULT = logger;
    public static final AppLogger2 f = logger;

    private AppLogger2() {
    }
}
