/*
 * Base for referrer sources: a subclass supplies the source type and a fallback, and this class
 * records results and notifies the lifecycle. requestReferrer skips straight to the lifecycle when
 * the store already marks the source as captured, and otherwise calls fallback. Captured data and
 * the unavailable placeholder both go to the store before the lifecycle is notified.
 */
package com.walletconnect;

import ir.metrix.referrer.ReferrerData;

public abstract class ReferrerProvider {
    public final ReferrerStore referrerStore;
    public final ReferrerLifecycle referrerLifecycle;

    public abstract ReferrerSourceType getSourceType();

    public ReferrerProvider(ReferrerStore referrerStore, ReferrerLifecycle referrerLifecycle) {
        this.referrerStore = referrerStore;
        this.referrerLifecycle = referrerLifecycle;
    }

    /**
     * Logs the referrer and ibt, then stores the data under this source type before notifying the
     * lifecycle.
     */
    public final void onReferrerData(ReferrerData referrerData) {
        AppLogger2.logger.infoWith("Referrer", "Referrer data of " + getSourceType().name() + " captured successfully",
                new ValuePair<>("referrer", referrerData.referrer),
                new ValuePair<>("ibt", referrerData.ibt));

        referrerStore.store(getSourceType(), referrerData);
        referrerLifecycle.handle(getSourceType());
    }

    public final void requestReferrer() {
        ReferrerSourceType sourceType = getSourceType();
        // The captured map is keyed by the source type's name, and a missing entry counts as not
        // captured, so it leads to fallback.
        Boolean captured = (Boolean) referrerStore.captured.get(sourceType.name());
        if (captured != null && captured.booleanValue()) {
            referrerLifecycle.handle(getSourceType());
        } else {
            fallback();
        }
    }

    public final void handleUnavailable() {
        AppLogger2.logger.warn("Referrer", "Referrer API not available on the " + getSourceType().name() + " device Store app.");
        // mask 28 leaves the last three properties at their default values
        referrerStore.store(getSourceType(), new ReferrerData(false, getSourceType().name(), null, null, null, 28, null));
        referrerLifecycle.handle(getSourceType());
    }

    public abstract void fallback();
}
