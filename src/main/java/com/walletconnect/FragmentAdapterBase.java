/*
 * Abstract base built from a fragment and a tag; both go to the superclass first, and only then is
 * a null fragment rejected.
 */
package com.walletconnect;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentAdapterBase extends FragmentRuntimeException {

    public FragmentAdapterBase (Fragment fragment, String tag) {
        super(fragment, tag);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

}
