/*
 * Null-checks the bundle and the key, then stores a Size or SizeF under that key; the value itself
 * is not checked.
 */
package com.walletconnect;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

public final class BundleSizeKt {

    public static final void putSize(Bundle bundle, String str, Size size) {
        ParameterChecks.checkNotNull(bundle, "bundle");
        ParameterChecks.checkNotNull(str, "key");

        bundle.putSize(str, size);
    }


    public static final void putSizeF(Bundle bundle, String str, SizeF size) {
        ParameterChecks.checkNotNull(bundle, "bundle");
        ParameterChecks.checkNotNull(str, "key");

        bundle.putSizeF(str, size);
    }
}
