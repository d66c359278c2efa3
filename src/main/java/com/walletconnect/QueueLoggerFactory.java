/*
 * Hands out one QueueLogger per name, creating it on first request and caching it. Every logger
 * shares the single eventQueue and keeps the debugEnabled value current when it was created, so
 * later changes to the flag do not reach existing loggers.
 */
package com.walletconnect;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class QueueLoggerFactory implements ILoggerFactory {
    public boolean debugEnabled = false;
    public final HashMap<String, QueueLogger> loggers = new HashMap<>();
    public final LinkedBlockingQueue<LogEvent> eventQueue = new LinkedBlockingQueue<>();

    @Override
    public final synchronized LogSink getLogger(String name) {
        QueueLogger logger = loggers.get(name);
        if (logger == null) {
            logger = new QueueLogger(name, eventQueue, debugEnabled);
            loggers.put(name, logger);
        }
        return logger;
    }
}
