/*
 * Provides a do-nothing implementation of Android's activity lifecycle callbacks. Each callback
 * passes its required arguments to NullChecks.checkParameter and does nothing else, so a subclass
 * can override only the events it cares about.
 */
package com.walletconnect;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // savedInstanceState is left unchecked because Android passes null when an activity starts
        // fresh with no saved state.
        NullChecks.checkParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        NullChecks.checkParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        NullChecks.checkParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        NullChecks.checkParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        NullChecks.checkParameter(activity, "activity");
        // Only this callback also checks its Bundle, since the framework always supplies an
        // outState to write into.
        NullChecks.checkParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        NullChecks.checkParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        NullChecks.checkParameter(activity, "activity");
    }
}
