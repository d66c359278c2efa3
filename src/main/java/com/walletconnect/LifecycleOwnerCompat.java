/*
 * Re-declares getLifecycle from the AndroidX lifecycle owner interface, marked deprecated.
 */
package com.walletconnect;

import androidx.lifecycle.Lifecycle;

@Deprecated
public interface LifecycleOwnerCompat extends androidx.lifecycle.LifecycleOwner {



    Lifecycle getLifecycle();
}
