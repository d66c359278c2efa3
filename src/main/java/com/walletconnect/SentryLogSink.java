/*
 * Log sink that turns log events into Sentry events and sends them. The constructor fixes a
 * minimum level once from the sentryLogLevel config key. log then filters each event by that level
 * or its force flag, and merges extras from the data providers with the event's own extras. It
 * gathers app, OS, device and user details through the ErrorReportBuilder's helpers and posts the
 * resulting SentryEventModel through the builder's NetworkCourier. The DSN and project number are
 * read from config for every event, but the threshold is not.
 */
package com.walletconnect;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;

import ir.metrix.sentry.model.AppModel;
import ir.metrix.sentry.model.ContextModel;
import ir.metrix.sentry.model.DeviceModel;
import ir.metrix.sentry.model.OSModel;
import ir.metrix.sentry.model.SdkModel;
import ir.metrix.sentry.model.SentryEventModel;
import ir.metrix.sentry.model.UserModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SentryLogSink implements LogSink {

    /**
     * Fixed at construction. An event is reported only when it is forced or its level compares at
     * or above this threshold.
     */
    public final LogLevel minLevel;
    public final ErrorReportBuilder eventReporter;
    public final ItemHolder dataProvider;

    public SentryLogSink(
            ErrorReportBuilder eventReporter,
            ItemHolder dataProvider,
            MetrixConfig metrixConfig
    ) {
        // A null argument throws before any field is assigned.
        Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
        Intrinsics.checkNotNullParameter(dataProvider, "dataProvider");
        Intrinsics.checkNotNullParameter(metrixConfig, "metrixConfig");
        this.eventReporter = eventReporter;
        this.dataProvider = dataProvider;

        // A missing key yields the default, and that value, like any zero-length one, is turned
        // into null below. Any other value must be an exact LogLevel constant name, because
        // LogLevel.valueOf throws IllegalArgumentException for an unknown name such as a lowercase
        // warn.
        String sentryLevel = metrixConfig.getString("sentryLogLevel", "");
        if (!(sentryLevel.length() > 0)) {
            sentryLevel = null;
        }
        LogLevel valueOf = sentryLevel == null ? null : LogLevel.valueOf(sentryLevel);

        if (valueOf == null) {
            // without a configured level the threshold follows the SDK's build type
            BuildType buildType = BuildType.BETA;
            // The build type is fixed to BETA here, so the fallback threshold is WARN. DEVELOPMENT
            // or STABLE would give WTF instead.
            switch (buildType) {
                case DEVELOPMENT:
                case STABLE:
                    valueOf = LogLevel.WTF;
                    break;
                case ALPHA:
                case BETA:
                    valueOf = LogLevel.WARN;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        this.minLevel = valueOf;
    }

    @Override
    public final void log(MetrixLogger.LogEvent logItem) {
        String level;
        Throwable th;
        Intrinsics.checkNotNullParameter(logItem, "logItem");
        LogLevel minLevel = this.minLevel;
        // Levels compare by enum declaration order. For example, with minLevel WARN, an event
        // passes when its level is declared at or after WARN. The force flag bypasses the
        // comparison entirely.
        if (logItem.force || logItem.level.compareTo(minLevel) >= 0) {
            String str = logItem.message;
            ItemHolder dataProvider = this.dataProvider;
            ArrayList providers = dataProvider.providers;
            // Each data provider contributes one extras map, in provider order, and these maps are
            // combined into a single mutable map.
            ArrayList extrasList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(providers));
            for (SentryDataProvider provider : (ArrayList<SentryDataProvider>) providers) {
                extrasList.add(provider.getExtras());
            }
            Map map = MapsKt.toMutableMap(DataProviderUtils.toLinkedMap(extrasList));
            Map extrasMap = logItem.extras;
            Intrinsics.checkNotNullParameter(extrasMap, "<this>");
            ArrayList arrayList = new ArrayList();
            // Entries whose value is null are dropped. The rest are put after the provider extras,
            // so a key they share takes the log item's value. For example, provider a=1 with item
            // a=2 and b=null gives a=2 and no b.
            for (Map.Entry next : (Set<Map.Entry>) extrasMap.entrySet()) {
                Object key = next.getKey();
                Object value = next.getValue();
                Pair pair = value == null ? null : new Pair(key, value);
                if (pair != null) {
                    arrayList.add(pair);
                }
            }
            Map extras = MapsKt.toMap(arrayList);
            map.putAll(extras);
            ArrayList tagProviders = dataProvider.providers;
            ArrayList tagsList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tagProviders));
            for (SentryDataProvider provider : (ArrayList<SentryDataProvider>) tagProviders) {
                provider.getTags();
                tagsList.add(EmptyData.INSTANCE);
            }
            LinkedHashMap providerTags = DataProviderUtils.toLinkedMap(tagsList);
            Throwable th2 = logItem.throwable;
            ErrorReportBuilder errorReportBuilder = this.eventReporter;
            Objects.requireNonNull(errorReportBuilder);
            // The report builder supplies the context and every helper that the event fields below
            // are read from.
            Context context = errorReportBuilder.context;
            DeviceStateProvider deviceStateProvider = errorReportBuilder.deviceStateProvider;
            AppInfoHelper appInfoHelper = errorReportBuilder.appInfoHelper;
            DeviceInfoHelper deviceInfoHelper = errorReportBuilder.deviceInfoHelper;
            Intrinsics.checkNotNullParameter(minLevel, "level");
            MetrixConfig metrixConfig = errorReportBuilder.metrixConfig;
            Intrinsics.checkNotNullParameter(metrixConfig, "<this>");
            // Both values are read per event. The DSN becomes the sentry_key in the auth header,
            // and the project number is passed to sendEvent with the event.
            String sentryDSN = metrixConfig.getString("sentryDSN", "YOUR_SENTRY_KEY");
            String sentryProjectNumber = metrixConfig.getString("sentryProjectNumber", "YOUR_SENTRY_PROJECT_NUMBER");
            // Sentry level names: TRACE and DEBUG both map to debug, WARN to warning, and WTF to
            // fatal. The same string is used as the event level and as the level tag.
            switch (logItem.level) {
                case TRACE:
                case DEBUG:
                    level = "debug";
                    break;
                case INFO:
                    level = "info";
                    break;
                case WARN:
                    level = "warning";
                    break;
                case ERROR:
                    level = "error";
                    break;
                case WTF:
                    level = "fatal";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            SentryEventModel sentryEventModel;
            try {
                String eventMessage;
                // Message precedence is the item's message, then the throwable's message, then its
                // cause's message, then an empty string. For example, a throwable with a null
                // message whose cause has the message timeout gives timeout.
                if (str == null) {
                    String message = th2 == null ? null : th2.getMessage();
                    if (message == null) {
                        String message2 = (th2 == null || (th = th2.getCause()) == null) ? null : th.getMessage();
                        if (message2 == null) {
                            message2 = "";
                        }
                        eventMessage = message2;
                    } else {
                        eventMessage = message;
                    }
                } else {
                    eventMessage = str;
                }
                String environment = BuildType.BETA.toString();
                SdkModel sdkModel = new SdkModel("2.0.0.beta8", 200000058);
                String appName = context.getApplicationContext().getApplicationInfo().name;
                Context appContext = appInfoHelper.context;
                String versionName = null;
                // versionName stays null when there is no package manager, when no package info
                // comes back, or when the lookup throws NameNotFoundException.
                PackageManager packageManager = appContext.getPackageManager();
                if (packageManager != null) {
                    String packageName = appContext.getPackageName();
                    try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                        if (packageInfo != null) {
                            versionName = packageInfo.versionName;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // an unknown package leaves the version name empty
                    }
                }
                AppModel appModel = new AppModel(
                        appName,
                        versionName,
                        AppInfoHelper.getVersionCode(appInfoHelper),
                        context.getApplicationContext().getPackageName(),
                        AppInfoHelper.getTargetSdkVersion(appInfoHelper),
                        AppInfoHelper.getMinSdkVersion(appInfoHelper)
                );
                String orientation = deviceInfoHelper.getOrientation();
                // Model name and family both come from the normalized Build.MODEL. The family is
                // upper-cased with Locale.ENGLISH, for example Pixel 7 becomes PIXEL 7, and is
                // null when normalize returns null.
                String deviceModelName = StringHelper.normalize(Build.MODEL);
                String normalizedModel = StringHelper.normalize(Build.MODEL);
                String deviceFamily;
                if (normalizedModel == null) {
                    deviceFamily = null;
                } else {
                    deviceFamily = normalizedModel.toUpperCase(Locale.ENGLISH);
                }
                String cpuArch = DeviceInfoHelper.getCpuArch();
                String manufacturer = StringHelper.normalize(Build.MANUFACTURER);
                String brand = StringHelper.normalize(Build.BRAND);
                // Memory size, free memory and the low-memory flag are each read from
                // deviceStateProvider.memoryInfo's value. Each of them is null when that value is
                // null.
                MemoryInfo memoryInfo = (MemoryInfo) deviceStateProvider.memoryInfo.getValue();
                Lazy memoryInfoLazy = deviceStateProvider.memoryInfo;
                Long memorySize = memoryInfo == null ? null : memoryInfo.memorySize;
                MemoryInfo memoryInfo2 = (MemoryInfo) memoryInfoLazy.getValue();
                Long freeMemory = memoryInfo2 == null ? null : memoryInfo2.freeMemory;
                MemoryInfo memoryInfo3 = (MemoryInfo) memoryInfoLazy.getValue();
                Boolean lowMemory = memoryInfo3 == null ? null : memoryInfo3.lowMemory;
                boolean emulator = DeviceStateProvider.isEmulator();
                Integer densityDpi = null;
                try {
                    // Any Throwable while reading the density leaves densityDpi null rather than
                    // dropping the event.
                    densityDpi = deviceInfoHelper.context.getResources().getDisplayMetrics().densityDpi;
                } catch (Throwable ignored) {
                    // the density is optional
                }
                DeviceInfoHelper screenHelper = deviceStateProvider.deviceInfoHelper;
                Objects.requireNonNull(screenHelper);
                // Resolution is width*height in pixels from the current display metrics, for
                // example 1080*2400. This read has no guard of its own, so an exception here falls
                // through to the minimal event below.
                Point point = new Point();
                DisplayMetrics displayMetrics = screenHelper.context.getResources().getDisplayMetrics();
                point.set(displayMetrics.widthPixels, displayMetrics.heightPixels);
                String resolution = point.x + "*" + point.y;
                DeviceModel deviceModel = new DeviceModel(deviceModelName, deviceFamily, cpuArch, manufacturer, orientation,
                        brand, memorySize, freeMemory, lowMemory, emulator, densityDpi, null, resolution, 2048, null);
                String release = Build.VERSION.RELEASE;
                String osVersion = StringHelper.normalize(release);
                int sdkInt = Build.VERSION.SDK_INT;
                Boolean rooted = DeviceInfoHelper.isRooted();
                OSModel osModel = new OSModel("Android", osVersion, sdkInt, rooted);
                // User id and name are both null when no user identity is configured.
                UserIdentity userIdentity = errorReportBuilder.userIdProvider.userConfiguration.userIdentity;
                String userId = userIdentity == null ? null : userIdentity.id;
                String userName = userIdentity == null ? null : userIdentity.id;
                UserModel userModel = new UserModel(userId, userName, null, 4, null);
                ContextModel contextModel = new ContextModel(sdkModel, appModel, osModel, deviceModel, userModel);
                // Eight fixed tags describe the device and build. Provider tags are put over them
                // afterwards, so a provider tag with the same key, such as level, replaces the
                // fixed value.
                Pair[] tagPairs = new Pair[8];
                tagPairs[0] = new Pair("brand", StringHelper.normalize(Build.BRAND));
                tagPairs[1] = new Pair("packageName", context.getApplicationContext().getPackageName());
                tagPairs[2] = new Pair("targetSDKVersion", AppInfoHelper.getTargetSdkVersion(appInfoHelper));
                tagPairs[3] = new Pair("minSDKVersion", AppInfoHelper.getMinSdkVersion(appInfoHelper));
                tagPairs[4] = new Pair("environment", BuildType.BETA.toString());
                tagPairs[5] = new Pair("level", level);
                tagPairs[6] = new Pair("os", StringHelper.normalize(release));
                tagPairs[7] = new Pair("rooted", DeviceInfoHelper.isRooted());
                Map tags = MapsKt.mutableMapOf(tagPairs);
                tags.putAll(providerTags);
                // The exceptions list is built from the throwable by buildExceptions and is null
                // when the log item has no throwable.
                ArrayList exceptions = th2 == null ? null : ErrorReportBuilder.buildExceptions(th2);
                sentryEventModel = new SentryEventModel(null, level, eventMessage, "2.0.0.beta8", contextModel, tags,
                        environment, map, exceptions, 1, null);
            } catch (Exception e) {
                // if the device context cannot be collected, a minimal event is sent
                sentryEventModel = new SentryEventModel(null, level, str, null, null, null, null, map, null, 377, null);
            }
            NetworkCourier networkCourier = errorReportBuilder.networkCourier;
            Objects.requireNonNull(networkCourier);
            Pair[] headers = new Pair[2];
            // The auth header joins a fixed protocol version and client name with the configured
            // DSN. The JSON content type describes the serialized event body.
            headers[0] = new Pair("X-Sentry-Auth", Intrinsics.stringPlus("Sentry sentry_version=6,sentry_client=sentry-java/1.7.5,sentry_key=", sentryDSN));
            headers[1] = new Pair("Content-Type", "application/json");
            ApiCall<Object> sendEvent = networkCourier.api.sendEvent(MapsKt.mapOf(headers), sentryProjectNumber, sentryEventModel);
            String[] responseTags = new String[0];
            ResponseCallbacks.Handler handler = ResponseCallbacks.handler;
            Intrinsics.checkNotNullParameter(sendEvent, "<this>");
            Intrinsics.checkNotNullParameter(handler, "onResponse");
            // The call is handed to enqueue with an empty tag array and the shared
            // ResponseCallbacks handler. log returns nothing and receives no result from the send.
            sendEvent.enqueue(new ResponseCallbackAdapter(responseTags, handler));
        }
    }
}
