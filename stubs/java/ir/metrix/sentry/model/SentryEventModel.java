package ir.metrix.sentry.model;

/**
 * Stand-in for the Metrix analytics SDK's SentryEventModel (the SDK is not served): the crash report body
 * CrashReportApi posts. Nothing here reads a member of it, and the crash endpoint is reached by nothing real.
 */
public final class SentryEventModel {
}
