/*
 * Holds what is needed to report an install: a MessageSender, the UserConfiguration and a boolean
 * preference in MetrixStorage stored under the key "install-reported". The constructor rejects
 * null arguments before storing them.
 */
package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class InstallReportTracker {

    public final MessageSender messageSender;
    public final UserConfiguration userConfiguration;
    public final MetrixStorage.BooleanPreference installReportedPref;
    public static final KProperty<Object>[] $$delegatedProperties;

    public InstallReportTracker(
            MessageSender messageSender,
            UserConfiguration userConfiguration,
            MetrixStorage storage) {
        Intrinsics.checkNotNullParameter(messageSender, "messageSender");
        Intrinsics.checkNotNullParameter(userConfiguration, "userConfiguration");
        Intrinsics.checkNotNullParameter(storage, "storage");
        this.messageSender = messageSender;
        this.userConfiguration = userConfiguration;
        this.installReportedPref = storage.new BooleanPreference("install-reported");
    }

    static {
        // Builds the Kotlin reflection record for the delegated mutable Boolean property
        // installReported, whose getter has the JVM signature getInstallReported()Z; the
        // one-element array is where that property's metadata is looked up.
        KProperty<Object>[] kPropertyArr = new KProperty[1];
        MutablePropertyReference1Impl mutablePropertyReference1 =
                new MutablePropertyReference1Impl(InstallReportTracker.class, "installReported", "getInstallReported()Z");
        kPropertyArr[0] = Reflection.mutableProperty1(mutablePropertyReference1);
        $$delegatedProperties = kPropertyArr;
    }
}
