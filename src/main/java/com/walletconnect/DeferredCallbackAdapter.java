/*
 * Adapts one stored target object to several callback interfaces: a menu notification callback, a
 * deferred-provider handler, and Commons Lang failable consumer and predicate types. Each
 * interface method casts the shared target to the type it needs and then forwards to it or to a
 * static helper, so an instance works only for the interfaces its target actually fits. The and,
 * or, negate and andThen methods wrap this adapter itself, so composed results still reach the
 * target through accept and test.
 */
package com.walletconnect;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.ixmerex.wallet.menu.MenuFragment;
import com.ixmerex.wallet.menu.MenuItemView;

import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableIntPredicate;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredCallbackAdapter implements Deferred.DeferredHandler, MenuItemView.MenuCallback, FailableBiConsumer, FailableBiPredicate, FailableIntPredicate {
    /**
     * Single delegate used by every interface method; a call whose cast does not match the
     * target's real type throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void saveNotificationState() {
        // The toggle state is read twice, once for the log line and once for the value written to
        // shared preferences.
        MenuFragment menuFragment = (MenuFragment) this.target;
        Intrinsics.checkNotNullParameter(menuFragment, "this$0");
        AppLogger.LOGGER.log("notif check " + menuFragment.notificationsSetting.getToggleState());
        menuFragment.getSharedPrefs().setNotifState(menuFragment.notificationsSetting.getToggleState());
    }

    public DeferredCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object o, Object o1) throws InterruptedException {
        // Unboxing throws NullPointerException on null arguments, and the wait call needs the
        // current thread to hold the target's monitor, otherwise Object.wait throws
        // IllegalMonitorStateException.
        long longValue = (Long) o;
        int intValue = (Integer) o1;
        target.wait(longValue, intValue);
    }

    @Override
    public final FailableBiPredicate and(FailableBiPredicate predicate) {
        // The combinators pass this adapter, not the target, so a composed predicate still
        // evaluates through the test methods below.
        return FailableBiPredicateDefaults.and(this, predicate);
    }

    @Override
    public final FailableIntPredicate and(FailableIntPredicate predicate) {
        return FailableIntPredicateDefaults.and(this, predicate);
    }

    @Override
    public final FailableBiConsumer andThen(FailableBiConsumer consumer) {
        return FailableBiConsumerDefaults.andThen(this, consumer);
    }

    @Override
    public final void handle(Provider provider) {
        // Forwards the provider together with the target cast to AnalyticsDeferredProxy.
        AnalyticsDeferredProxy.a((AnalyticsDeferredProxy) this.target, provider);
    }

    public final FailableBiPredicate negateBiPredicate() {
        return FailableBiPredicateDefaults.negate(this);
    }

    public final FailableIntPredicate negateIntPredicate() {
        return FailableIntPredicateDefaults.negate(this);
    }

    @Override
    public final FailableBiPredicate or(FailableBiPredicate predicate) {
        return FailableBiPredicateDefaults.or(this, predicate);
    }

    @Override
    public final FailableIntPredicate or(FailableIntPredicate predicate) {
        return FailableIntPredicateDefaults.or(this, predicate);
    }

    @Override
    public final boolean test(int i) {
        // The result is whatever negatedTest returns for the target, cast to an int predicate, and
        // the given value.
        return FailableIntPredicateDefaults.negatedTest((FailableIntPredicate) this.target, i);
    }

    @Override
    public final boolean test(Object o, Object o1) {
        return FailableBiPredicateDefaults.negatedTest((FailableBiPredicate) this.target, o, o1);
    }
}
