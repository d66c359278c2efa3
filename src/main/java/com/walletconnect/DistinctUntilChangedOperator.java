/*
 * Flowable operator that drops an element when the comparer reports that its key matches the key
 * of the element just before it, so runs of equal elements collapse to their first. The
 * constructor fixes the key selector to the identity function, so the comparer sees the elements
 * themselves. subscribeActual wraps the downstream in one of two nearly identical subscribers,
 * chosen by whether downstream can accept or reject items through tryOnNext. Both filter in
 * tryOnNext during normal delivery and in poll when the upstream is fused, and each keeps the
 * previous key in its own fields.
 */
package com.walletconnect;

import io.reactivex.Flowable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Function;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.subscribers.BasicFuseableConditionalSubscriber;
import io.reactivex.internal.subscribers.BasicFuseableSubscriber;
import org.reactivestreams.Subscriber;

public final class DistinctUntilChangedOperator<T, K> extends AbstractFlowableWithUpstream<T, T> {
    /**
     * Returns true when two keys count as equal, which causes the later element to be dropped.
     */
    public final BiPredicate<? super K, ? super K> comparer;
    public final Function<? super T, K> keySelector;

    public DistinctUntilChangedOperator(Flowable source, BiPredicate comparer) {
        super(source);
        Functions.Identity identity = Functions.IDENTITY;
        this.keySelector = (Function<? super T, K>) identity;
        this.comparer = comparer;
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> observer) {
        // A conditional downstream can report rejected items back, so the matching subscriber
        // forwards through tryOnNext in fused pass-through.
        if (observer instanceof ConditionalSubscriber conditionalObserver) {
            this.source.subscribe(new ConditionalDistinctSubscriber<T, K>(conditionalObserver, this.keySelector, this.comparer));
        } else {
            this.source.subscribe(new DistinctSubscriber<T, K>(observer, this.keySelector, this.comparer));
        }
    }

    public static final class ConditionalDistinctSubscriber<T, K> extends BasicFuseableConditionalSubscriber<T, T> {
        /**
         * False until the first element arrives, so that element always passes without calling the
         * comparer, since there is no earlier key to compare against.
         */
        public boolean hasValue;
        public K lastKey;
        public final Function<? super T, K> keySelector;
        public final BiPredicate<? super K, ? super K> comparer;

        public ConditionalDistinctSubscriber(ConditionalSubscriber<? super T> actual, Function<? super T, K> keySelector, BiPredicate<? super K, ? super K> comparer) {
            super(actual);
            this.keySelector = keySelector;
            this.comparer = comparer;
        }

        @Override
        public final int requestFusion(int mode) {
            // Accepts fusion only when upstream supports it and the mode does not cross a thread
            // boundary, because poll runs the key selector and comparer on the consumer's thread.
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public final boolean tryOnNext(T value) {
            ConditionalSubscriber<? super T> downstream = this.downstream;
            if (this.done) {
                return false;
            }
            // A nonzero source mode means items come through poll, where filtering happens, so
            // this path only forwards.
            if (this.sourceMode != 0) {
                return downstream.tryOnNext(value);
            }
            try {
                K key = this.keySelector.apply(value);
                if (this.hasValue) {
                    boolean equality = this.comparer.test(this.lastKey, key);
                    // lastKey is replaced even when the keys match, so each element is compared
                    // with the one immediately before it; for example, 1, 1, 2, 2, 1 emits 1, 2,
                    // 1.
                    this.lastKey = (K)key;
                    if (equality) {
                        return false;
                    }
                } else {
                    this.hasValue = true;
                    this.lastKey = (K)key;
                }
            } catch (Throwable throwable) {
                // fail cancels upstream and signals the error; returning true keeps onNext from
                // requesting another item afterwards.
                fail(throwable);
                return true;
            }
            downstream.onNext(value);
            return true;
        }

        @Override
        public final void onNext(T t) {
            if (tryOnNext(t)) {
                return;
            }
            // A dropped element used up one unit of demand without reaching downstream, so one
            // more is requested to replace it.
            this.upstream.request(1L);
        }

        @Override
        public final T poll() throws Exception {
            // Loops until it finds an element that passes or the queue is empty; a null result
            // means no item is available now.
            while (true) {
                T val = this.qs.poll();
                if (val == null) {
                    return null;
                }
                K key = this.keySelector.apply(val);
                if (!this.hasValue) {
                    this.hasValue = true;
                    this.lastKey = (K)key;
                    return (T)val;
                }
                boolean equality = this.comparer.test(this.lastKey, key);
                this.lastKey = (K)key;
                if (!equality) {
                    return (T)val;
                }
                // Mode 1 is synchronous fusion, where the queue is drained without requests; in
                // the other modes each dropped item is replaced by requesting one more.
                if (this.sourceMode != 1) {
                    this.upstream.request(1L);
                }
            }
        }
    }

    /**
     * Same filtering for a plain Subscriber; it implements ConditionalSubscriber itself so that
     * tryOnNext can tell onNext when an item was dropped.
     */
    public static final class DistinctSubscriber<T, K> extends BasicFuseableSubscriber<T, T> implements ConditionalSubscriber<T> {
        public boolean hasValue;
        public K lastKey;
        public final Function<? super T, K> keySelector;
        public final BiPredicate<? super K, ? super K> comparer;

        public DistinctSubscriber(Subscriber<? super T> actual, Function<? super T, K> keySelector, BiPredicate<? super K, ? super K> comparer) {
            super(actual);
            this.keySelector = keySelector;
            this.comparer = comparer;
        }

        @Override
        public final int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public final boolean tryOnNext(T value) {
            Subscriber<? super T> downstream = this.downstream;
            if (this.done) {
                return false;
            }
            // A plain downstream cannot reject an item, so it is forwarded and counted as
            // accepted.
            if (this.sourceMode != 0) {
                downstream.onNext(value);
                return true;
            }
            try {
                K key = this.keySelector.apply(value);
                if (this.hasValue) {
                    boolean equality = this.comparer.test(this.lastKey, key);
                    this.lastKey = (K)key;
                    if (equality) {
                        return false;
                    }
                } else {
                    this.hasValue = true;
                    this.lastKey = (K)key;
                }
            } catch (Throwable throwable) {
                fail(throwable);
                return true;
            }
            downstream.onNext(value);
            return true;
        }

        @Override
        public final void onNext(T t) {
            if (tryOnNext(t)) {
                return;
            }
            this.upstream.request(1L);
        }

        @Override
        public final T poll() throws Exception {
            while (true) {
                T val = this.qs.poll();
                if (val == null) {
                    return null;
                }
                K key = this.keySelector.apply(val);
                if (!this.hasValue) {
                    this.hasValue = true;
                    this.lastKey = (K)key;
                    return (T)val;
                }
                boolean equality = this.comparer.test(this.lastKey, key);
                this.lastKey = (K)key;
                if (!equality) {
                    return (T)val;
                }
                if (this.sourceMode != 1) {
                    this.upstream.request(1L);
                }
            }
        }
    }
}
