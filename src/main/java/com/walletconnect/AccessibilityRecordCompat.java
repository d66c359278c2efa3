/*
 * Static helpers that pass the maximum horizontal and vertical scroll offsets straight to and from
 * an AccessibilityRecord, with no checks or conversion.
 */
package com.walletconnect;

import android.view.accessibility.AccessibilityRecord;

public final class AccessibilityRecordCompat {

    public static int getMaxScrollX(AccessibilityRecord accessibilityRecord) {
        return accessibilityRecord.getMaxScrollX();
    }

    public static int getMaxScrollY(AccessibilityRecord accessibilityRecord) {
        return accessibilityRecord.getMaxScrollY();
    }

    /**
     * The value is stored as given; no range or sign check happens here.
     */
    public static void setMaxScrollX(AccessibilityRecord accessibilityRecord, int i) {
        accessibilityRecord.setMaxScrollX(i);
    }

    public static void setMaxScrollY(AccessibilityRecord accessibilityRecord, int i) {
        accessibilityRecord.setMaxScrollY(i);
    }
}
