/*
 * Static helper that returns a mutable copy of an IntList sized for the given capacity.
 */
package com.walletconnect;

import com.google.crypto.tink.shaded.protobuf.Internal;

public final class ProtobufLists {

  public static Internal.ProtobufList mutableCopyWithCapacity(Internal.IntList list, int capacity) {
    return list.mutableCopyWithCapacity(capacity);
  }

}
