/*
 * Value object for a stopped session: its id, number, list of activity names and duration. equals
 * and hashCode both cover all four fields, and toString labels it SessionStop.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EventState {
    public final List<String> activityFlow;
    public final long duration;
    public final String sessionId;
    public final int sessionNum;

    @Override
    public final int hashCode() {
        // Starts from sessionId's hash times 31 plus sessionNum's hash, multiplies by 31, folds in
        // activityFlow through HashCodes.combine, then adds duration's hash. It uses the same
        // fields as equals, so equal objects hash alike.
        return HashCodes.combine(this.activityFlow, (Integer.hashCode(this.sessionNum) + (this.sessionId.hashCode() * 31)) * 31, 31) + Long.hashCode(this.duration);
    }

    /**
     * Only sessionId is null-checked. The list reference is stored as passed in, so later changes
     * the caller makes to that list show up in equals, hashCode and toString.
     */
    public EventState(String sessionId, int sessionNum, ArrayList activityFlow, long duration) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.sessionId = sessionId;
        this.sessionNum = sessionNum;
        this.activityFlow = activityFlow;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventState)) {
            return false;
        }
        EventState eventState = (EventState) obj;
        // The list comparison is order-sensitive: the same activities in a different order make
        // two states unequal.
        return Intrinsics.areEqual(this.sessionId, eventState.sessionId) && this.sessionNum == eventState.sessionNum && Intrinsics.areEqual(this.activityFlow, eventState.activityFlow) && this.duration == eventState.duration;
    }

    @Override
    public final String toString() {
        return "SessionStop(sessionId=" + this.sessionId + ", sessionNum=" + this.sessionNum + ", activityFlow=" + this.activityFlow + ", duration=" + this.duration + ")";
    }
}
