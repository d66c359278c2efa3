package com.walletconnect;

import android.content.Context;
import androidx.core.content.ContextCompat;

/** androidx.core's ContextCompat under its shrunk name ib0 (d = its getColor helper). */
public final class ib0 {
    private ib0() {
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, an int to compare with those
     * constants, not a boolean.
     */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static final class d {
        private d() {
        }

        public static int a(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
