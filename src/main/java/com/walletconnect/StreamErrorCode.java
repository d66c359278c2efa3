package com.walletconnect;

import okhttp3.internal.http2.ErrorCode;

/** OkHttp's HTTP/2 ErrorCode under the name the copies use; {@link #toErrorCode} gives the real one. */
public enum StreamErrorCode {
    CANCEL;

    public ErrorCode toErrorCode() {
        // Looks up by name, so each constant must match an ErrorCode name.
        return ErrorCode.valueOf(name());
    }
}
