/*
 * Lifecycle observer interface with a nested empty holder interface; neither declares methods.
 */
package com.walletconnect;

import androidx.lifecycle.LifecycleObserver;

public interface SubscriptionContract extends LifecycleObserver {

    public interface SubscriptionContractHolder {
    }
}
