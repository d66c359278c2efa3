/*
 * Schedules keepalive pings for a transport and shuts the transport down when no data arrives
 * within the timeout after a ping. The state is an int: 1 idle, 2 ping scheduled, 3 ping postponed
 * by new data, 4 ping sent, 5 ping sent while idle, 6 shut down. Transport callbacks change the
 * state under this object's lock, and two scheduled tasks do the timed work, calling the pinger
 * only after the lock is released. A stopwatch that restarts on received data makes the ping delay
 * count from the last data.
 */
package com.walletconnect;

import com.google.common.base.Preconditions;
import com.google.common.base.Stopwatch;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class KeepAliveManager {
    /**
     * Delay before a ping, counted from the last received data by subtracting the stopwatch's
     * elapsed time.
     */
    public final long pingDelayNanos;
    /**
     * How long a sent ping may go without any received data before the timeout task runs.
     */
    public final long pingTimeoutNanos;
    /**
     * Holds the scheduled timeout task while a ping awaits data; it is cancelled when data arrives
     * and on shutdown.
     */
    public ScheduledFuture<?> pingFuture;

    /**
     * Holds the pending ping task; the task clears it when it runs, and shutdown cancels and
     * clears it.
     */
    public ScheduledFuture<?> pongTimeoutFuture;

    /**
     * Current state, 1 to 6, read and written only under this object's monitor.
     */
    public int state;

    public final SafeRunnable pingTimeoutTask;

    public final SafeRunnable pingTask;

    public final ScheduledExecutorService scheduler;
    public final PingCallback pinger;
    public final Stopwatch stopwatch;
    /**
     * When true, idle notifications are ignored and onTransportActive starts pinging.
     */
    public final boolean permitKeepAliveWithoutCalls;

    /**
     * Pinger that sends pings over the transport and shuts it down with UNAVAILABLE when a ping
     * fails or times out; a successful reply does nothing here.
     */
    public static final class TransportKeepAlivePinger implements PingCallback {
        public final ConnectionTransport transport;

        public TransportKeepAlivePinger(ConnectionTransport transport) {
            this.transport = transport;
        }

        @Override
        public final void ping() {
            PingSupport.Callback listener = new PingSupport.Callback() {
                @Override
                public final void onFailure() {
                    TransportKeepAlivePinger.this.transport.shutdownNow(TransportStatus.UNAVAILABLE.withDescription("Keepalive failed. The connection is likely gone"));
                }

                @Override
                public final void onSuccess() {
                }
            };
            // The direct executor runs the ping callbacks on whichever thread completes the ping.
            Executor executor = MoreExecutors.directExecutor();

            this.transport.ping(listener, executor);
        }

        @Override
        public final void onPingTimeout() {
            TransportStatus status = TransportStatus.UNAVAILABLE.withDescription("Keepalive failed. The connection is likely gone");
            this.transport.shutdownNow(status);
        }
    }

    public KeepAliveManager(TransportKeepAlivePinger pinger, ScheduledExecutorService scheduler, long keepAliveTimeNanos, long keepAliveTimeoutNanos, boolean keepAliveDuringTransportIdle) {
        Stopwatch stopwatch;

        stopwatch = Stopwatch.createUnstarted();
        this.state = 1;
        // Timeout task: it moves to state 6 once, and if shutdown already set 6, the pinger is not
        // called.
        this.pingTimeoutTask = new SafeRunnable(new Runnable() {
            @Override
            public final void run() {
                boolean notifyShutdown = false;
                synchronized (KeepAliveManager.this) {
                    KeepAliveManager keepAliveManager = KeepAliveManager.this;
                    if (keepAliveManager.state != 6) {
                        keepAliveManager.state = 6;
                        notifyShutdown = true;
                    }
                }
                // The timeout callback runs after the lock is released.
                if (notifyShutdown) {
                    KeepAliveManager.this.pinger.onPingTimeout();
                }
            }
        });
        this.pingTask = new SafeRunnable(new Runnable() {
            @Override
            public final void run() {
                boolean sendPing = false;
                synchronized (KeepAliveManager.this) {
                    KeepAliveManager keepAliveManager = KeepAliveManager.this;
                    // This run is the pending ping task, so its reference is dropped before any
                    // new one is stored.
                    keepAliveManager.pongTimeoutFuture = null;
                    int i = keepAliveManager.state;
                    // The delay passed with no new data: mark the ping sent, arm the timeout, then
                    // ping outside the lock.
                    if (i == 2) {
                        keepAliveManager.state = 4;
                        keepAliveManager.pingFuture = keepAliveManager.scheduler.schedule(keepAliveManager.pingTimeoutTask, keepAliveManager.pingTimeoutNanos, TimeUnit.NANOSECONDS);
                        sendPing = true;
                    } else if (i == 3) {
                        ScheduledExecutorService scheduledExecutorService = keepAliveManager.scheduler;
                        SafeRunnable task = keepAliveManager.pingTask;
                        long j = keepAliveManager.pingDelayNanos;
                        Stopwatch stopwatch = keepAliveManager.stopwatch;
                        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
                        keepAliveManager.pongTimeoutFuture = scheduledExecutorService.schedule(task, j - stopwatch.elapsed(timeUnit), timeUnit);
                        KeepAliveManager.this.state = 2;
                    }
                }
                if (sendPing) {
                    KeepAliveManager.this.pinger.ping();
                }
            }
        });
        this.pinger = Preconditions.checkNotNull(pinger, "keepAlivePinger");
        this.scheduler = Preconditions.checkNotNull(scheduler, "scheduler");
        this.stopwatch = Preconditions.checkNotNull(stopwatch, "stopwatch");
        this.pingDelayNanos = keepAliveTimeNanos;
        this.pingTimeoutNanos = keepAliveTimeoutNanos;
        this.permitKeepAliveWithoutCalls = keepAliveDuringTransportIdle;
        // Timing starts at construction, so the first ping delay counts from here.
        stopwatch.reset().start();
    }

    /**
     * Restarts the stopwatch on every received data, so any remaining delay counts from now.
     */
    public final synchronized void onDataReceived() {
        this.stopwatch.reset().start();
        int i = this.state;
        // A ping is pending: mark it postponed and let the ping task reschedule it.
        if (i == 2) {
            this.state = 3;
        } else if (i == 4 || i == 5) {
            ScheduledFuture<?> scheduledFuture = this.pingFuture;
            boolean z = false;
            if (scheduledFuture != null) {
                scheduledFuture.cancel(false);
            }
            // Idle with a ping outstanding: go back to idle with no ping scheduled.
            if (this.state == 5) {
                this.state = 1;
                return;
            }
            this.state = 2;
            // Schedules the next ping a full delay ahead; checkState throws IllegalStateException
            // if a ping task is still pending.
            if (this.pongTimeoutFuture == null) {
                z = true;
            }
            Preconditions.checkState(z, "There should be no outstanding pingFuture");
            this.pongTimeoutFuture = this.scheduler.schedule(this.pingTask, this.pingDelayNanos, TimeUnit.NANOSECONDS);
        }
    }

    /**
     * From idle, schedules a ping for the delay left since the last data unless one is already
     * pending; from state 5, goes back to waiting for the ping's reply in state 4.
     */
    public final synchronized void onPingSent() {
        int i = this.state;
        if (i == 1) {
            this.state = 2;
            if (this.pongTimeoutFuture == null) {
                ScheduledExecutorService scheduledExecutorService = this.scheduler;
                SafeRunnable task = this.pingTask;
                long j = this.pingDelayNanos;
                Stopwatch stopwatch = this.stopwatch;
                TimeUnit timeUnit = TimeUnit.NANOSECONDS;
                // A negative remainder, when the last data is older than the delay, makes the
                // executor run the task at once.
                this.pongTimeoutFuture = scheduledExecutorService.schedule(task, j - stopwatch.elapsed(timeUnit), timeUnit);
            }
        } else if (i == 5) {
            this.state = 4;
        }
    }

    public final synchronized void onTransportIdle() {
        // Ignored when pings are allowed while idle.
        if (this.permitKeepAliveWithoutCalls) {
            return;
        }
        int i = this.state;
        // A pending ping task stays scheduled; when it runs in state 1 it only clears its
        // reference.
        if (i == 2 || i == 3) {
            this.state = 1;
        }
        // An outstanding ping keeps its timeout but is marked idle, so data arriving later returns
        // the state to 1.
        if (this.state == 4) {
            this.state = 5;
        }
    }

    /**
     * Starts pinging only when keepalive runs while idle, through the same path as onPingSent.
     */
    public final synchronized void onTransportActive() {
        if (this.permitKeepAliveWithoutCalls) {
            onPingSent();
        }
    }

    /**
     * Enters state 6 once and cancels both tasks without interrupting them; later calls do
     * nothing.
     */
    public final synchronized void onTransportShutdown() {
        if (this.state != 6) {
            this.state = 6;
            ScheduledFuture<?> scheduledFuture = this.pingFuture;
            if (scheduledFuture != null) {
                scheduledFuture.cancel(false);
            }
            ScheduledFuture<?> scheduledFuture2 = this.pongTimeoutFuture;
            if (scheduledFuture2 != null) {
                scheduledFuture2.cancel(false);
                this.pongTimeoutFuture = null;
            }
        }
    }

    public interface PingCallback {
        void ping();

        void onPingTimeout();
    }

    static {
        TimeUnit.SECONDS.toNanos(10L);
        TimeUnit.MILLISECONDS.toNanos(10L);
    }
}
