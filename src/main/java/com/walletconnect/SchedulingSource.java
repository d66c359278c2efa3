/*
 * Publishes connection lifecycle states by forwarding each subscriber straight to the wrapped
 * event stream; the scheduler is only stored.
 */
package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;

public final class SchedulingSource implements ConnectionLifecycle, EventPublisher<ConnectionLifecycle.State> {
    public final EventStream<ConnectionLifecycle.State> source;
    public final TaskScheduler scheduler;

    public SchedulingSource(ConnectedStream source, TaskScheduler scheduler) {
        // Only scheduler is null-checked; source is stored as given.
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override // com.walletconnect.EventPublisher
    public void subscribe(EventSubscriber<? super ConnectionLifecycle.State> subscriber) {
        this.source.subscribe(subscriber);
    }

}
