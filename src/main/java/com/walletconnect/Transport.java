/*
 * Contract for a transport that opens streams on an Http2Transport, reports its status and can be
 * closed.
 */
package com.walletconnect;

public interface Transport {
    StreamHandle openStream(Http2Transport transport);

    TransportStatus status();

    void close();
}
