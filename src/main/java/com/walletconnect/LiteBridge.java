package com.walletconnect;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

public final class LiteBridge {
  public static LiteMarshallers.MessageMarshaller wrap(GeneratedMessageV3 proto) {
    // Reading the shared registry makes sure LiteMarshallers is initialized first.
    ExtensionRegistryLite registry = LiteMarshallers.globalRegistry;
    // Each call creates a new marshaller around the given message.
    return new LiteMarshallers.MessageMarshaller<>(proto);
  }
}
