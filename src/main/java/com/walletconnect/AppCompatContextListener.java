package com.walletconnect;

import android.content.Context;

public final class AppCompatContextListener implements ContextAvailableListener {
    public final androidx.appcompat.app.f activity;

    public AppCompatContextListener(androidx.appcompat.app.f activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Order: install the view factory, touch the "androidx:appcompat" saved-state entry, then
        // call onCreate.
        androidx.appcompat.app.f activity = this.activity;
        CompatDelegate delegate = activity.h();
        delegate.installViewFactory();
        activity.getSavedStateRegistry().a("androidx:appcompat");
        delegate.onCreate();
    }
}
