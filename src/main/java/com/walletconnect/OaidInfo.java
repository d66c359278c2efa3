/*
 * Value holder for an OAID string and a nullable limited-tracking flag. Equality, hashing and the
 * text form all use both fields.
 */
package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;

public final class OaidInfo {

    public final Boolean isLimitedOaidTracking;
    public final String oaid;

    /**
     * The no-argument form leaves both fields null.
     */
    public OaidInfo() {
        this(null, null);
    }

    public OaidInfo(String oaid, Boolean isLimitedOaidTracking) {
        this.oaid = oaid;
        this.isLimitedOaidTracking = isLimitedOaidTracking;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OaidInfo)) {
            return false;
        }
        OaidInfo oaidInfo = (OaidInfo) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two infos with both fields null
        // compare equal.
        if (!Intrinsics.areEqual(this.oaid, oaidInfo.oaid)) {
            return false;
        }
        return Intrinsics.areEqual(this.isLimitedOaidTracking, oaidInfo.isLimitedOaidTracking);
    }

    public final int hashCode() {
        String str = this.oaid;
        // A null field hashes as 0; with oaid null and flag true the result is 0*31 +
        // Boolean.TRUE.hashCode().
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Boolean bool = this.isLimitedOaidTracking;
        return hashCode + (bool != null ? bool.hashCode() : 0);
    }

    /**
     * Gives text such as OaidInfo(oaid=null, isLimitedOaidTracking=true).
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("OaidInfo(oaid=");
        sb.append(this.oaid);
        sb.append(", isLimitedOaidTracking=");
        sb.append(this.isLimitedOaidTracking);
        sb.append(')');
        return sb.toString();
    }
}
