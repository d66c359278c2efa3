package com.walletconnect;

import android.content.Context;
import android.os.LocaleList;
import android.view.PointerIcon;

public final class PlatformCompat {
    public static PointerIcon getSystemPointerIcon(Context context) {
        // Always the hand cursor, whatever the caller's context.
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND);
    }

    public static boolean equalsLocaleList(Object obj, LocaleList localeList) {
        // Equality is decided by LocaleList.equals, so obj may be of any type or null.
        return localeList.equals(obj);
    }
}
