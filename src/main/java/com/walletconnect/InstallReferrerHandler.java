/*
 * Requests install referrer data from the Google Play install referrer client and retries when
 * that fails. fallback starts a connection on a lazily built client, and the listener callbacks
 * only post ServiceDisconnectedAction or SetupFinishedAction to TaskRunner, which handle the
 * result. scheduleRetry reads the store's captured flag for GOOGLE_PLAY; while data is still
 * missing, it posts RetryAction after retryDelay. RetryAction raises retryCount and calls fallback
 * again, so after two retries handleUnavailable is called instead of another retry.
 */
package com.walletconnect;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class InstallReferrerHandler extends ReferrerProvider {

    @Deprecated
    public static final DurationValue retryDelay = SessionUtils.toTime(3L);
    public final ReferrerSourceType source;
    /**
     * Built on the first getValue through ReferrerClientFactory; SetupFinishedAction reads and
     * disconnects this same client.
     */
    public final LazyValue referrerClient;
    /**
     * Retries already run; only RetryAction increments it, and nothing here resets it.
     */
    public int retryCount;
    public final ReferrerStore referrerStore2;

    public InstallReferrerHandler(ReferrerStore referrerStore, ReferrerLifecycle referrerLifecycle, Context context) {
        super(referrerStore, referrerLifecycle);
        Intrinsics.checkNotNullParameter(referrerStore,"referrerStore");
        Intrinsics.checkNotNullParameter(referrerLifecycle,"referrerLifecycle");
        Intrinsics.checkNotNullParameter(context,"context");
        this.referrerStore2 = referrerStore;
        this.source = ReferrerSourceType.GOOGLE_PLAY;
        this.referrerClient = new LazyValue(new ReferrerClientFactory(context));
    }

    public final void scheduleRetry() {
        ReferrerSourceType sourceType = ReferrerSourceType.GOOGLE_PLAY;
        ReferrerStore store = referrerStore2;
        Intrinsics.checkNotNullParameter(sourceType,"sourceType");
        Boolean captured = (Boolean) store.capturedStatus.get(sourceType.name());
        // A missing entry counts as not captured, so it still needs a retry; only a stored true
        // stops retrying.
        boolean data2receive = captured == null ? true : !captured.booleanValue();

        if (data2receive) {
            AppLogger2.instance.warn("Referrer", "Capturing referrer data of "+sourceType.name()+ " failed. Scheduling a retry.");
            // retryCount 0 or 1 allows another retry; at 2, after two retries have run, the source
            // is reported unavailable.
            if (retryCount < 2) {
                final Function0 function0 = new RetryAction();
                TaskRunner.postDelayed(retryDelay, function0);
            } else {
                handleUnavailable();
            }
        }
    }

    @Override
    public void fallback() {
        AppLogger2.instance.debug("Referrer","Performing "+ReferrerSourceType.GOOGLE_PLAY+" referrer data request");
        try {
            Object value = referrerClient.getValue();
            Intrinsics.checkNotNullExpressionValue(value,"<get-referrerClient>(...)");
            ((InstallReferrerClient) value).startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerServiceDisconnected() {
                    // The callbacks only post work to TaskRunner, and the handling runs when
                    // TaskRunner executes it.
                    TaskRunner.post(new ServiceDisconnectedAction(InstallReferrerHandler.this));
                }

                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    TaskRunner.post(new SetupFinishedAction(responseCode, InstallReferrerHandler.this));
                }
            });

        } catch (Exception exception) {
            AppLogger2.instance.error("Referrer","Error establishing connection with "+ ReferrerSourceType.GOOGLE_PLAY+" referrer client.");
            // A failure to start the connection goes down the same retry path as a disconnect.
            scheduleRetry();
        }
    }

    @Override
    public final ReferrerSourceType getSourceType() {
        return source;
    }

    public final class RetryAction extends LambdaBase implements Function0 {
        public RetryAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Incremented before fallback, so scheduleRetry sees the new count if this attempt
            // fails too.
            InstallReferrerHandler.this.retryCount++;
            InstallReferrerHandler.this.fallback();
            return Unit.INSTANCE;
        }
    }
}
