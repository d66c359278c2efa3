/*
 * A WalletConnect exception that keeps its message both in the superclass and in its own public
 * field.
 */
package com.walletconnect;

import com.walletconnect.android.internal.common.exception.WalletConnectException;

public final class MessageException extends WalletConnectException {
    public final String message;

    public MessageException(String message) {
        super(message);
        this.message = message;
    }

    /**
     * Returns the stored field rather than whatever the superclass holds.
     */
    @Override
    public final String getMessage() {
        return message;
    }
}
