/*
 * subscribeActual wraps each downstream subscriber in a LatestSubscriber. That subscriber requests
 * everything from upstream, keeps only the newest item in a single slot, and emits from that slot
 * as downstream demand allows. Its AtomicInteger value counts pending drain passes, so only one
 * thread runs drain at a time. onError and onComplete record termination before draining, and
 * cancel stops the loop.
 */
package com.walletconnect;
import io.reactivex.Flowable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscription;
import org.reactivestreams.Subscriber;
import io.reactivex.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

// Keeps only the most recent upstream item and emits it as the downstream requests more.
public final class LatestBackpressureFlowable<T> extends AbstractFlowableWithUpstream<T, T> {

    public static final class LatestSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {
        /**
         * Upstream subscription, assigned once in onSubscribe and used by cancel.
         */
        public Subscription create;
        public final Subscriber<? super T> deleteForSession;
        /**
         * Outstanding downstream demand, raised by request and lowered after each drain pass.
         */
        public final AtomicLong fetchPublicBundle = new AtomicLong();
        /**
         * Latest-item slot; null means there is nothing to emit.
         */
        public final AtomicReference<T> isRegistered = new AtomicReference<>();
        public volatile boolean lookupAddress;
        /**
         * Written before the volatile done flag is set, so a drain that sees done as true also
         * sees the error.
         */
        public Throwable error;
        /**
         * Cancelled flag; once true, every later drain check clears the slot and stops.
         */
        public volatile boolean registerAccount;

        @Override
        public final void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                Iterables.addRequested(this.fetchPublicBundle, n);
                drain();
            }
        }

        public LatestSubscriber(Subscriber<? super T> subscriber) {
            this.deleteForSession = subscriber;
        }

        @Override
        public final void onSubscribe(Subscription subscription) {
            if (SubscriptionHelper.validate(this.create, subscription)) {
                this.create = subscription;
                this.deleteForSession.onSubscribe(this);
                // Requests an unbounded amount because the operator drops stale items itself. The
                // request comes after downstream onSubscribe so that downstream can request first.
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public final void onNext(T t) {
            // Overwrites any unsent item: if 1, 2, 3 arrive with no demand, only 3 is ever
            // emitted.
            this.isRegistered.lazySet(t);
            drain();
        }

        @Override
        public final void onError(Throwable th) {
            this.error = th;
            this.lookupAddress = true;
            drain();
        }

        @Override
        public final void onComplete() {
            this.lookupAddress = true;
            drain();
        }

        @Override
        public final void cancel() {
            if (!this.registerAccount) {
                this.registerAccount = true;
                this.create.cancel();
                // If no drain is running, cancel clears the slot itself. The counter stays raised,
                // so later drain calls return at once; a drain already running sees the flag and
                // clears the slot.
                if (getAndIncrement() == 0) {
                    this.isRegistered.lazySet(null);
                }
            }
        }

        public final void drain() {
            // The first caller to lift the counter from zero drains; other callers only raise it
            // so the running drain loops again.
            if (getAndIncrement() != 0) {
                return;
            }
            Subscriber<? super T> subscriber = this.deleteForSession;
            AtomicLong atomicLong = this.fetchPublicBundle;
            AtomicReference<T> atomicReference = this.isRegistered;
            int doBindService = 1;
            do {
                long emitted = 0L;
                while (true) {
                    long requested = atomicLong.get();
                    if (emitted == requested) {
                        break;
                    }
                    boolean done = this.lookupAddress;
                    // getAndSet(null) takes the item and empties the slot in one step, so each
                    // item is delivered at most once.
                    T andSet = atomicReference.getAndSet(null);
                    boolean empty = andSet == null;
                    if (lookupAddress(done, empty, subscriber, atomicReference)) {
                        return;
                    }
                    if (empty) {
                        break;
                    }
                    subscriber.onNext(andSet);
                    emitted++;
                }
                // Once demand is used up, the loop still checks for termination: with zero demand,
                // a completed upstream and an empty slot, onComplete is sent.
                if (emitted == atomicLong.get()) {
                    boolean done = this.lookupAddress;
                    boolean empty = atomicReference.get() == null;
                    if (lookupAddress(done, empty, subscriber, atomicReference)) {
                        return;
                    }
                }
                if (emitted != 0L) {
                    Iterables.produced(atomicLong, emitted);
                }
                // Subtracts the passes handled. A nonzero result means signals arrived during this
                // pass, so the loop repeats.
                doBindService = addAndGet(-doBindService);
            } while (doBindService != 0);
        }

        /**
         * Returns true when drain must stop: when cancelled, when done with an error (the pending
         * item is dropped), or when done with an empty slot. When done with an item pending, it
         * returns false so that item is delivered first.
         */
        public final boolean lookupAddress(boolean done, boolean empty, Subscriber<?> clone, AtomicReference<T> atomicReference) {
            if (this.registerAccount) {
                atomicReference.lazySet(null);
                return true;
            }
            if (done) {
                Throwable th = this.error;
                if (th != null) {
                    atomicReference.lazySet(null);
                    clone.onError(th);
                    return true;
                }
                if (empty) {
                    clone.onComplete();
                    return true;
                }
            }
            return false;
        }
    }

    public LatestBackpressureFlowable(Flowable flowable) {
        super(flowable);
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> subscriber) {
        this.source.subscribe(new LatestSubscriber<>(subscriber));
    }
}
