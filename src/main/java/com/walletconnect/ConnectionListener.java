package com.walletconnect;

/**
 * Callbacks for connection events: status changes, received codes, incoming requests and
 * responses, closing and resetting.
 */
public interface ConnectionListener {
    void onStatusChanged(int status);
    void onCodeReceived(int code);
    void onRequest(InputStreamProvider response);
    void onResponse(ResponsePayload response);
    void close();
    void onReset();
}
