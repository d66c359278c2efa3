package ir.metrix.sentry.model;

/**
 * Stand-in for the Metrix analytics SDK's FrameModel (the SDK is not served): one stack frame of a
 * crash report (module, function's class, native flag, method, line).
 */
public final class FrameModel {
    public final String module;
    public final String filename;
    public final boolean inApp;
    public final String function;
    public final int lineno;

    public FrameModel(String module, String filename, boolean inApp, String function, int lineno) {
        this.module = module;
        this.filename = filename;
        this.inApp = inApp;
        this.function = function;
        this.lineno = lineno;
    }
}
