/*
 * Static pass-throughs to Context and AppOpsManager: system-service lookup by class, proxy app-op
 * noting in throwing and non-throwing form, and permission-to-op name mapping.
 */
package com.walletconnect;

import android.app.AppOpsManager;
import android.content.Context;

public final class AppOpsCompat {
    public static <T> T getService(Context context, Class<T> cls) {
        return context.getSystemService(cls);
    }

    public static int noteProxyOp(AppOpsManager appOpsManager, String op, String proxiedPackageName) {
        return appOpsManager.noteProxyOp(op, proxiedPackageName);
    }

    public static int noteProxyOpNoThrow(AppOpsManager appOpsManager, String op, String proxiedPackageName) {
        // Reports a denial through the returned mode instead of throwing a SecurityException.
        return appOpsManager.noteProxyOpNoThrow(op, proxiedPackageName);
    }

    public static String toAppOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }
}
