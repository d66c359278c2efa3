/*
 * Runs one deferred action on the stored target, chosen by kind. Kind 0 updates lifecycle flags on
 * an androidx.lifecycle.o and passes events to it. Any kind other than 0, 1 or 2 calls
 * com.journeyapps.barcodescanner.a.a on the outer instance of the a$c target.
 */
package com.walletconnect;

import com.journeyapps.barcodescanner.a$c;

import java.util.Collections;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                androidx.lifecycle.o owner = (androidx.lifecycle.o) target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                int resumedCount = owner.d;
                androidx.lifecycle.l registry = owner.i;
                // When owner.d is zero, owner.e is set and ON_PAUSE is passed to f on owner.i
                // first, so the check below already sees e set.
                if (resumedCount == 0) {
                    owner.e = true;
                    registry.f(androidx.lifecycle.g.a.ON_PAUSE);
                }
                // ON_STOP follows only when owner.c is also zero and e was set, here or on an
                // earlier run; f is then set.
                if (owner.c == 0 && owner.e) {
                    registry.f(androidx.lifecycle.g.a.ON_STOP);
                    owner.f = true;
                    return;
                }
                return;
            case 1:
                ((PendingWorkOwner) target).getClass();
                Collections.emptyList();
                throw null;
            case 2:
                ((PendingEventOwner) target).getClass();
                throw null;
            default:
                a$c callback = (a$c) target;
                com.journeyapps.barcodescanner.a.a(callback.this$0);
                return;
        }
    }
}
