/*
 * A tagged value holding either text or a TimeoutDuration. The no-argument and TimeUnit
 * constructors build a duration of TimeoutDefaults.DEFAULT_AMOUNT in the given unit, with minutes
 * as the default unit.
 */
package com.walletconnect;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

// Kind 1 holds a String, kind 2 a TimeoutDuration.
public final class TimeoutSpec {
    public int kind;
    public final Object value;

    public TimeoutSpec() {
        this(TimeUnit.MINUTES);
    }

    @Override
    public final String toString() {
        // Only text specs print their text; duration specs fall back to Object.toString.
        switch (this.kind) {
            case 1:
                return (String) this.value;
            default:
                return super.toString();
        }
    }

    public TimeoutSpec(TimeoutDuration timeoutDuration) {
        this.kind = 2;
        this.value = timeoutDuration;
    }

    public TimeoutSpec(String text) {
        this.kind = 1;
        this.value = text;
    }

    public TimeoutSpec(TimeUnit timeUnit) {
        // A delegating this(...) call must come first, so the null check on timeUnit runs only
        // after the TimeoutDuration has been built.
        this(new TimeoutDuration(TimeoutDefaults.DEFAULT_AMOUNT, timeUnit));
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
    }
}
