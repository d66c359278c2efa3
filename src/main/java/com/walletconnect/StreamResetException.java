/*
 * IOException for a stream reset that carries its StreamErrorCode as a field and in a message
 * built by Checks.concat from the code and "stream was reset: ".
 */
package com.walletconnect;

import java.io.IOException;

public final class StreamResetException extends IOException {
    public final StreamErrorCode errorCode;

    public StreamResetException(StreamErrorCode streamErrorCode) {
        super(Checks.concat(streamErrorCode, "stream was reset: "));
        this.errorCode = streamErrorCode;
    }
}
