package ir.metrix.referrer;

import com.walletconnect.DurationValue;

/**
 * Stand-in for the Metrix analytics SDK's ReferrerData (the SDK is not served): what one store's
 * referrer API reported (whether it was available, the store, install-begin and click times, the
 * referrer string).
 */
public final class ReferrerData {
    public final boolean available;
    public final String store;
    public final DurationValue ibt;
    public final DurationValue referralTime;
    public final String referrer;
    /** The same five values under the shrunk names some copies read (a available ... e referrer). */
    public final boolean a;
    public final String b;
    public final DurationValue c;
    public final DurationValue d;
    public final String e;

    public ReferrerData(boolean available, String store, DurationValue ibt, DurationValue referralTime, String referrer) {
        this.available = available;
        this.store = store;
        this.ibt = ibt;
        this.referralTime = referralTime;
        this.referrer = referrer;
        this.a = available;
        this.b = store;
        this.c = ibt;
        this.d = referralTime;
        this.e = referrer;
    }

    /** Kotlin's default-arguments constructor: each set bit of mask (1 available ... 16 referrer) takes the default. */
    public ReferrerData(boolean available, String store, DurationValue ibt, DurationValue referralTime, String referrer,
                        int mask, Object marker) {
        this((mask & 1) == 0 && available, (mask & 2) != 0 ? null : store, (mask & 4) != 0 ? null : ibt,
                (mask & 8) != 0 ? null : referralTime, (mask & 16) != 0 ? null : referrer);
    }

    @Override
    public String toString() {
        return "ReferrerData(availability=" + available + ", store=" + store + ", installBeginTime=" + ibt
                + ", referralTime=" + referralTime + ", referrer=" + referrer + ")";
    }
}
