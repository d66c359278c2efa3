/*
 * When the activity's context becomes available, installs the AppCompat view factory on the
 * activity's delegate, then runs the delegate's onCreate with the state saved under the
 * "androidx:appcompat" key.
 */
package com.walletconnect;

import android.content.Context;

public final class AppCompatContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final androidx.appcompat.app.AppCompatActivity activity;

    public AppCompatContextListener(androidx.appcompat.app.AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        androidx.appcompat.app.AppCompatActivity activity = this.activity;
        androidx.appcompat.app.AppCompatDelegate delegate = activity.getDelegate();
        delegate.installViewFactory();
        // consumeRestoredStateForKey hands the saved bundle out once and removes it from the
        // registry; it yields null when nothing was saved, so onCreate must accept null.
        android.os.Bundle state = activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
        delegate.onCreate(state);
    }
}
