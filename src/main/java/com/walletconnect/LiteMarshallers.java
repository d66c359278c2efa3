package com.walletconnect;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import java.io.InputStream;

/** gRPC's ProtoLiteUtils: the extension registry and the message marshaller. */
public final class LiteMarshallers {
    /**
     * volatile, so a registry set on one thread is seen by readers on other threads. Starts as the
     * empty registry.
     */
    public static volatile ExtensionRegistryLite globalRegistry = ExtensionRegistryLite.getEmptyRegistry();

    private LiteMarshallers() {
    }

    /** ProtoLiteUtils.MessageMarshaller; hands on to ProtoLiteUtils.marshaller. */
    public static final class MessageMarshaller<T extends MessageLite> implements MethodDescriptor.Marshaller<T> {
        public final MethodDescriptor.Marshaller<T> marshaller;

        public MessageMarshaller(T defaultInstance) {
            // Both streaming and parsing go through gRPC's marshaller, built from this message
            // type's default instance.
            this.marshaller = ProtoLiteUtils.marshaller(defaultInstance);
        }

        @Override
        public InputStream stream(T value) {
            return marshaller.stream(value);
        }

        @Override
        public T parse(InputStream stream) {
            // A malformed stream surfaces as gRPC's StatusRuntimeException.
            return marshaller.parse(stream);
        }
    }
}
