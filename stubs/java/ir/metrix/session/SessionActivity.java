package ir.metrix.session;

import com.walletconnect.DurationValue;

/**
 * Stand-in for the Metrix analytics SDK's SessionActivity (the SDK is not served): one screen of a
 * session, with its name, start time, first start time and duration in milliseconds.
 */
public final class SessionActivity {
    public final String name;
    public final DurationValue startTime;
    public final DurationValue originalStartTime;
    public final long duration;

    public SessionActivity(String name, DurationValue startTime, DurationValue originalStartTime, long duration) {
        this.name = name;
        this.startTime = startTime;
        this.originalStartTime = originalStartTime;
        this.duration = duration;
    }

    @Override
    public String toString() {
        return "SessionActivity(name=" + name + ", startTime=" + startTime + ", originalStartTime=" + originalStartTime
                + ", duration=" + duration + ")";
    }
}
