/*
 * Decides whether a tracked network state meets the needs of work that requires a connected
 * network. The state comes from the network tracker obtained when the constraint is built. Only
 * work specs whose required network type is CONNECTED are handled here.
 */
package com.walletconnect;

import android.content.Context;
import android.os.Build;

import androidx.work.impl.model.WorkSpec;

public final class ConnectedNetworkConstraint extends TrackedConstraint {
    public ConnectedNetworkConstraint(Context context, WorkExecutor executor) {
        // The tracker is read from the object that AnyGetterWriter.getInstance returns for this
        // context and executor.
        super((NetworkStateTracker) AnyGetterWriter.getInstance(context, executor).networkStateTracker);
    }

    @Override
    public final boolean hasSatisfiedConstraints(WorkSpec spec) {
        return spec.constraints.requiredNetworkType == NetworkType.CONNECTED;
    }

    @Override
    public final boolean isConnected(Object o) {
        NetworkState state = (NetworkState) o;
        // From API 26 on, a network must be connected and also validated for this to return false;
        // older versions check only connectivity.
        if (Build.VERSION.SDK_INT >= 26) {
            return (state.connected && state.validated) ? false : true;
        }
        return !state.connected;
    }
}
