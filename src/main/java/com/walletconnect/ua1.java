package com.walletconnect;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt's FragmentComponentManager under the Hilt_ fragments' name for it. Its static
 * createContextWrapper(context or inflater, fragment) makes the ViewComponentManager
 * FragmentContextWrapper whose constructor is package-private in Hilt.
 */
public final class ua1 extends FragmentComponentManager {
    public ua1(Fragment fragment) {
        super(fragment);
    }

    /** The fragment component, built once from the host activity's component. */
    public final Object a() {
        return generatedComponent();
    }

    /** The activity a fragment context wrapper stands on. */
    public static Context c(Context context) {
        return findActivity(context);
    }
}
