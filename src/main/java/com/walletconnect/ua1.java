package com.walletconnect;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt's FragmentComponentManager under the Hilt_ fragments' name for it. ViewComponentManager's
 * FragmentContextWrapper has a package-private constructor: a Hilt_ class makes it with
 * {@code ua1.wrap(super.getContext(), this)} or {@code ua1.wrap(inflater, this)}.
 */
public final class ua1 extends FragmentComponentManager {
    public ua1(Fragment fragment) {
        super(fragment);
    }

    /** The fragment component, built once from the host activity's component. */
    public final Object a() {
        // Built on the first call from the host activity's component, then reused on later calls.
        return generatedComponent();
    }

    /** Hilt's createContextWrapper: the fragment's context wrapper over the host context. */
    public static ViewComponentManager.FragmentContextWrapper wrap(Context context, Fragment fragment) {
        // The cast holds because createContextWrapper returns a FragmentContextWrapper.
        return (ViewComponentManager.FragmentContextWrapper) createContextWrapper(context, fragment);
    }

    /** The same over a layout inflater (onGetLayoutInflater clones the inflater in it). */
    public static ViewComponentManager.FragmentContextWrapper wrap(LayoutInflater inflater, Fragment fragment) {
        // The same cast as above, over the inflater's context.
        return (ViewComponentManager.FragmentContextWrapper) createContextWrapper(inflater, fragment);
    }

    /** The activity a fragment context wrapper stands on. */
    public static Context c(Context context) {
        // Unwraps the context until an activity is found; Hilt's fragment checks use it to find
        // the host.
        return findActivity(context);
    }
}
