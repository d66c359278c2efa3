/*
 * Abstract base for runtime exceptions that name the Fragment they concern.
 */
package com.walletconnect;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentRuntimeException extends RuntimeException {
    public final Fragment fragment;

    public FragmentRuntimeException(Fragment fragment, String str) {
        // The message is passed up before the fragment is checked, so a null fragment still fails
        // construction.
        super(str);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
