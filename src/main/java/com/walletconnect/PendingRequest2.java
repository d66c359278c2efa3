/*
 * Value holder for a pending request made of an id, a pairing topic and payload params. It rejects
 * a null topic or null params, compares and hashes all three fields, and prints itself under the
 * label PendingRequest.
 */
package com.walletconnect;

import com.walletconnect.auth.common.model.PayloadParams;
import kotlin.jvm.internal.Intrinsics;

public final class PendingRequest2 {
    public final long id;
    public final String pairingTopic;
    public final PayloadParams payloadParams;

    public PendingRequest2(long id, String pairingTopic, PayloadParams payloadParams) {
        // These checks let equals and hashCode use both references without null guards.
        Intrinsics.checkNotNullParameter(pairingTopic, "pairingTopic");
        Intrinsics.checkNotNullParameter(payloadParams, "payloadParams");
        this.id = id;
        this.pairingTopic = pairingTopic;
        this.payloadParams = payloadParams;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingRequest2)) {
            return false;
        }
        PendingRequest2 pendingRequest2 = (PendingRequest2) obj;
        // The primitive id is compared first, so differing ids return before any object
        // comparison.
        if (this.id != pendingRequest2.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pairingTopic, pendingRequest2.pairingTopic)) {
            return false;
        }
        return Intrinsics.areEqual(this.payloadParams, pendingRequest2.payloadParams);
    }

    @Override
    public final int hashCode() {
        long j = this.id;
        // The 64-bit id folds to an int by xoring its high and low halves and is multiplied by 31.
        // The result is combined with the topic, then the params hash is added, so equal objects
        // hash alike.
        return this.payloadParams.hashCode() + StringHashCombiner.combine(this.pairingTopic, ((int) (j ^ (j >>> 32))) * 31, 31);
    }

    @Override
    public final String toString() {
        long j = this.id;
        String str = this.pairingTopic;
        PayloadParams payloadParams = this.payloadParams;
        // The printed label is PendingRequest, not the class name.
        return "PendingRequest(id=" + j + ", pairingTopic=" + str + ", payloadParams=" + payloadParams + ")";
    }
}
