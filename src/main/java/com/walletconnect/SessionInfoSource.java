package com.walletconnect;

import java.util.Map;

/** A source of session data the Metrix SDK attaches to its messages. */
public interface SessionInfoSource {
    void flush();

    /**
     * Values are plain Objects, so callers must cast each one.
     */
    Map<String, Object> getSessionCount();

    Map<String, Object> getSessionCountContext();
}
