/*
 * Comparator whose behaviour is fixed by mode at construction.
 */
package com.walletconnect;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class ModeComparator implements Comparator {
    public final int mode;
    public ModeComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // Mode 0 orders File objects via CrashlyticsReportPersistence.a; every other mode uses
        // natural ordering, so elements must implement Comparable or a ClassCastException follows.
        switch (this.mode) {
            case 0: return CrashlyticsReportPersistence.a((File) o1, (File) o2);
            default: return ((Comparable) o1).compareTo((Comparable) o2);
        }
    }
}
