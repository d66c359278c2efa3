/*
 * Returns a mutable copy of a protobuf boolean list with the requested capacity.
 */
package com.walletconnect;

import com.google.crypto.tink.shaded.protobuf.Internal;

public final class ProtobufLists2 {
    public static Internal.ProtobufList mutableCopy(Internal.BooleanList list, int i) {
        return list.mutableCopyWithCapacity(i);
    }
}
