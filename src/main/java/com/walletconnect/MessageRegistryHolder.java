package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;

public final class MessageRegistryHolder {
    public final MessageRegistry messageRegistry;

    /**
     * A null registry fails at once. The reference cannot change afterwards.
     */
    public MessageRegistryHolder(MessageRegistry messageRegistry) {
        Intrinsics.checkNotNullParameter(messageRegistry, "messageRegistry");
        this.messageRegistry = messageRegistry;
    }
}
