package com.walletconnect;

import android.util.Log;

/**
 * The app's debug logger. The shrunk code reaches the one logger through several names (the
 * static calls, and the INSTANCE/sink/log/... fields with their nested views of the same
 * logger); every message goes to android.util.Log under the tag "AppLogger".
 */
public final class AppLogger {
    private static final String TAG = "AppLogger";

    public interface LogPort {
        void log(String message);

        void info(String message);

        void debug(String message);

        void error(String message);
    }

    public interface AppLogSink extends LogPort {
    }

    public interface LogSink extends LogPort {
    }

    public interface Logger extends LogPort {
    }

    public interface Delegate extends LogPort {
        void d(String message);
    }

    public static class Companion implements AppLogSink, LogSink, Logger, Delegate {
        @Override
        public void log(String message) {
            // String.valueOf turns a null message into "null" instead of handing null to Log.
            Log.d(TAG, String.valueOf(message));
        }

        public void log(String message, Object... args) {
            // With no args the message is logged verbatim, so a literal '%' is safe. With args, a
            // bad pattern throws from String.format.
            Log.d(TAG, args.length == 0 ? String.valueOf(message) : String.format(message, args));
        }

        @Override
        public void info(String message) {
            Log.i(TAG, String.valueOf(message));
        }

        @Override
        public void debug(String message) {
            Log.d(TAG, String.valueOf(message));
        }

        @Override
        public void error(String message) {
            Log.e(TAG, String.valueOf(message));
        }

        @Override
        public void d(String message) {
            // d goes through debug, so a subclass that overrides debug changes both.
            debug(message);
        }

        public void e(String message) {
            error(message);
        }

        public void c(String message) {
            // c and write both go through log(String) to Log.d.
            log(message);
        }

        public void write(String message) {
            log(message);
        }

        public void logError(String message) {
            error(message);
        }

        // The shrunk screens log through a.a(message) (the Timber-style tree call).
        public void a(String message) {
            log(message);
        }
    }

    public static final Companion Companion = new Companion();
    /**
     * Every field holds the same Companion, so logging through any of them writes under the one
     * tag.
     */
    public static final Companion INSTANCE = Companion;
    public static final Companion sink = Companion;
    public static final Companion ROOT = Companion;
    public static final Companion LOGGER = Companion;
    public static final Companion log = Companion;
    public static final Companion logger = Companion;
    public static final Companion instance = Companion;
    public static final Companion a = Companion;

    private AppLogger() {
    }

    /**
     * log, d and debug go to Log.d; i, info and logInfo go to Log.i; e goes to Log.e.
     */
    public static void log(String message) {
        Companion.log(message);
    }

    public static void d(String message) {
        Companion.debug(message);
    }

    public static void debug(String message) {
        Companion.debug(message);
    }

    public static void i(String message) {
        Companion.info(message);
    }

    public static void info(String message) {
        Companion.info(message);
    }

    public static void logInfo(String message) {
        Companion.info(message);
    }

    public static void e(String message) {
        Companion.error(message);
    }
}
