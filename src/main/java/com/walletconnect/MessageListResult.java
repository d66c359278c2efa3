/*
 * Typed response whose result is a list of messages, returned by getMessages.
 */
package com.walletconnect;

import java.util.List;

public final class MessageListResult extends Web3Response<List<Object>> {
    public List<Object> getMessages() {
        return (List<Object>) getResult();
    }
}
