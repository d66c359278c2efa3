/*
 * Returns a LogSink for the given logger name.
 */
package com.walletconnect;

public interface ILoggerFactory {
    LogSink getLogger(String name);
}
