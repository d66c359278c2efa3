package com.walletconnect;

import io.netty.handler.codec.http.HttpResponseStatus;

/** Netty's HttpResponseStatus; hands on to the real one. Two statuses are equal when their codes are. */
public final class ResponseStatus {
    public final HttpResponseStatus status;
    public final int code;

    public ResponseStatus(HttpResponseStatus status) {
        this.status = status;
        this.code = status.code();
    }

    @Override
    public boolean equals(Object obj) {
        // Reason phrases are ignored: 404 with any text equals 404.
        return obj instanceof ResponseStatus && ((ResponseStatus) obj).code == code;
    }

    @Override
    public int hashCode() {
        // The code alone, so equal statuses hash alike.
        return code;
    }

    @Override
    public String toString() {
        return status.toString();
    }
}
