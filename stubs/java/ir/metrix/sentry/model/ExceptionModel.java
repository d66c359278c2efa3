package ir.metrix.sentry.model;

/**
 * Stand-in for the Metrix analytics SDK's ExceptionModel (the SDK is not served): one exception of a
 * crash report (type, message, module, stack trace).
 */
public final class ExceptionModel {
    public final String type;
    public final String value;
    public final String module;
    public final StackTraceModel stacktrace;

    public ExceptionModel(String type, String value, String module, StackTraceModel stacktrace) {
        this.type = type;
        this.value = value;
        this.module = module;
        this.stacktrace = stacktrace;
    }

    /** Kotlin's default-arguments constructor: each set bit of mask (1 type ... 8 stacktrace) takes the default null. */
    public ExceptionModel(String type, String value, String module, StackTraceModel stacktrace, int mask, Object marker) {
        this((mask & 1) != 0 ? null : type, (mask & 2) != 0 ? null : value, (mask & 4) != 0 ? null : module,
                (mask & 8) != 0 ? null : stacktrace);
    }
}
