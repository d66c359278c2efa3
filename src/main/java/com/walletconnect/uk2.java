/*
 * Performs a one-shot removal of a text-change listener. c records whether removal has started, a
 * reports it, and b does it at most once. On the main thread the removal runs directly, and from
 * other threads it is posted through the handler of a lazily created shared w7. b casts this to
 * vp4, so a subclass that is not vp4 fails there.
 */
package com.walletconnect;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class uk2 implements km4 {
    public final AtomicBoolean c = new AtomicBoolean();

    @Override
    public final boolean a() {
        return c.get();
    }

    @Override
    public final void b() {
        // compareAndSet lets only the first caller through, even when calls race; later calls do
        // nothing.
        if (c.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                vp4 listener = (vp4) this;
                listener.e.c.removeTextChangedListener(listener.d);
            } else {
                // Off the main thread: post the listener removal through the shared handler
                AtomicReference<w7> holder = w7.b;
                w7 schedulers;
                // Lazy creation by compare-and-set. If two threads build a w7 at once, only one is
                // stored, and the other loops and reads the stored one.
                while (true) {
                    schedulers = holder.get();
                    if (schedulers != null) {
                        break;
                    }
                    schedulers = new w7();
                    if (holder.compareAndSet(null, schedulers)) {
                        break;
                    }
                }
                Handler handler = schedulers.a.a;
                kj2.a worker = new kj2.a(handler);
                r4 action = new r4() {
                    @Override
                    public final void a() {
                        vp4 listener = (vp4) uk2.this;
                        listener.e.c.removeTextChangedListener(listener.d);
                    }
                };
                if (worker.e) {
                    return;
                }
                kj2.b scheduled = new kj2.b(action, handler);
                Message message = Message.obtain(handler, scheduled);
                message.obj = worker;
                handler.sendMessageDelayed(message, TimeUnit.MILLISECONDS.toMillis(0L));
                // worker.e is checked before the message is sent and again after it; if it became
                // set in between, the queued callback is removed.
                if (worker.e) {
                    handler.removeCallbacks(scheduled);
                }
            }
        }
    }
}
