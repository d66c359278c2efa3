package com.walletconnect;

/** Protobuf's GeneratedMessageLite as the copies name it, as far as its extensions go. */
public abstract class BaseMessage {
    /** Protobuf's GeneratedExtension: an extension field of a containing message type. */
    public static class Extension<C, T> {
        /**
         * The default instance of the message type this extension extends; both fields are fixed
         * at construction.
         */
        public final MessageLite containingTypeDefaultInstance;
        public final ExtensionDescriptor descriptor;

        public Extension(MessageLite containingTypeDefaultInstance, ExtensionDescriptor descriptor) {
            this.containingTypeDefaultInstance = containingTypeDefaultInstance;
            this.descriptor = descriptor;
        }
    }

    /** Protobuf's ExtensionDescriptor: the field number of an extension. */
    public static final class ExtensionDescriptor {
        /**
         * The extension's field number, as used in the containing message's wire form.
         */
        public final int number;

        public ExtensionDescriptor(int number) {
            this.number = number;
        }
    }
}
