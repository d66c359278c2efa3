/*
 * Holds one MessageRegistry in a final field after passing it through NullChecks.checkParameter.
 */
package com.walletconnect;

public final class MessageRegistryHolder2 {
    public final MessageRegistry messageRegistry;

    public MessageRegistryHolder2(MessageRegistry messageRegistry) {
        NullChecks.checkParameter(messageRegistry, "messageRegistry");
        this.messageRegistry = messageRegistry;
    }
}
