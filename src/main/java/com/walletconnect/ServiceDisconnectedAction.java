/*
 * Task posted when the referrer service disconnects; it sends the event to scheduleRetry, which
 * retries only while data is still uncaptured.
 */
package com.walletconnect;

import kotlin.Unit;

public final class ServiceDisconnectedAction extends LambdaBase implements Function0 {
    public final InstallReferrerHandler handler;

    public ServiceDisconnectedAction(InstallReferrerHandler handler) {
        super(0);
        this.handler = handler;
    }

    @Override
    public Object invoke() {
        handler.scheduleRetry();
        return Unit.INSTANCE;
    }
}
