package com.walletconnect;

import androidx.fragment.app.Fragment;

/** Hilt's FragmentComponentManager under the name some Hilt_ classes use (findActivity and createContextWrapper are inherited). */
public final class ComponentManager extends dagger.hilt.android.internal.managers.FragmentComponentManager {
    /**
     * The fragment whose component this manager creates and holds.
     */
    public ComponentManager(Fragment fragment) {
        super(fragment);
    }
}
