/*
 * Decides whether the app runs on an emulator by testing Build properties against known emulator
 * values and then probing file paths that emulators leave behind. It also holds an ActivityManager
 * and a memory snapshot, each built by a Function0 provider wrapped with
 * ConnectionSettings.createSynchronizedLazy. The memory provider gets the ActivityManager through
 * activityManagerLazy.getValue(), and any failure while reading memory yields null instead of an
 * exception.
 */
package com.walletconnect;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.io.File;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DeviceInfoProvider {
    /**
     * Yields the ActivityManager from the application context; the value may be null if the system
     * returns no service.
     */
    public final LazyValue activityManagerLazy;
    public final CommonDeviceInfoHelper commonDeviceInfoHelper;
    public final Context context;
    /**
     * Yields a MemoryInfoSnapshot, or null when reading memory threw.
     */
    public final LazyValue memoryInfoLazy;

    /**
     * Static, so it reads only Build fields and the file system and never the instance fields. It
     * first checks the stock SDK phone image, where fingerprint, manufacturer, product, brand and
     * model must all match together.
     */
    public static boolean isEmulator() {
        String fingerprint = Build.FINGERPRINT;
        Intrinsics.checkExpressionValueIsNotNull(fingerprint, "FINGERPRINT");
        boolean isEmulator = false;
        // All of these conditions must hold; a single mismatch leaves the flag false and falls
        // through to the looser checks below.
        if (StringSearch.startsWith(fingerprint, "google/sdk_gphone_", false) && fingerprint.endsWith(":user/release-keys") && Intrinsics.areEqual(Build.MANUFACTURER, "Google")) {
            String product = Build.PRODUCT;
            Intrinsics.checkExpressionValueIsNotNull(product, "PRODUCT");
            if (StringSearch.startsWith(product, "sdk_gphone_", false) && Intrinsics.areEqual(Build.BRAND, "google")) {
                String model = Build.MODEL;
                Intrinsics.checkExpressionValueIsNotNull(model, "MODEL");
                if (StringSearch.startsWith(model, "sdk_gphone_", false)) {
                    isEmulator = true;
                }
            }
        }
        // From here each test is nested inside the negation of the previous one, and its else
        // branch sets the flag. The first matching heuristic therefore decides, and no later one
        // runs.
        if (!(isEmulator || StringSearch.startsWith(fingerprint, "generic", false) || StringSearch.startsWith(fingerprint, "unknown", false))) {
            String deviceModel = Build.MODEL;
            Intrinsics.checkExpressionValueIsNotNull(deviceModel, "MODEL");
            // The model substring checks use StringsKt.contains with ignoreCase false, so they are
            // case-sensitive.
            if (!StringsKt.contains(deviceModel, "google_sdk", false)) {
                if (!StringsKt.contains(deviceModel, "Emulator", false)) {
                    if (!StringsKt.contains(deviceModel, "Android SDK built for x86", false)) {
                        // A QC_Reference_Phone board flags an emulator unless the manufacturer
                        // matches Xiaomi in the StringSearch.equalsIgnoreCase call, so a Xiaomi
                        // device on that board goes on to the next tests.
                        if (!Intrinsics.areEqual("QC_Reference_Phone", Build.BOARD) || StringSearch.equalsIgnoreCase("Xiaomi", Build.MANUFACTURER, true)) {
                            String manufacturer = Build.MANUFACTURER;
                            Intrinsics.checkExpressionValueIsNotNull(manufacturer, "MANUFACTURER");
                            if (!StringsKt.contains(manufacturer, "Genymotion", false)) {
                                // An exact HOST of Build2 is treated as an emulator.
                                if (!Intrinsics.areEqual(Build.HOST, "Build2")) {
                                    String brand = Build.BRAND;
                                    Intrinsics.checkExpressionValueIsNotNull(brand, "BRAND");
                                    // Brand and device must both pass the generic test; a generic
                                    // brand alone does not flag the device.
                                    if (StringSearch.startsWith(brand, "generic", false)) {
                                        String device = Build.DEVICE;
                                        Intrinsics.checkExpressionValueIsNotNull(device, "DEVICE");
                                        if (StringSearch.startsWith(device, "generic", false)) {
                                            isEmulator = true;
                                        }
                                    }
                                    // The remaining tests run only if the brand and device pair
                                    // did not already match.
                                    if (!isEmulator) {
                                        String deviceProduct = Build.PRODUCT;
                                        if (!Intrinsics.areEqual(deviceProduct, "google_sdk")) {
                                            if (!StringSearch.startsWith(fingerprint, "generic", false)) {
                                                // The model is lowercased with the default locale
                                                // before the droid4x check, so this match ignores
                                                // case, unlike the model checks above.
                                                String lowerModel = deviceModel.toLowerCase(Locale.getDefault());
                                                Intrinsics.checkExpressionValueIsNotNull(lowerModel, "(this as java.lang.String).toLowerCase(locale)");
                                                if (!StringsKt.contains(lowerModel, "droid4x", false)) {
                                                    String hardware = Build.HARDWARE;
                                                    // HARDWARE and PRODUCT are compared with
                                                    // String.equals, so these names must match exactly,
                                                    // including case.
                                                    if (hardware.equals("goldfish") || hardware.equals("vbox86")) {
                                                        isEmulator = true;
                                                    } else if (deviceProduct.equals("sdk") || deviceProduct.equals("google_sdk") || deviceProduct.equals("sdk_x86") || deviceProduct.equals("vbox86p")) {
                                                        isEmulator = true;
                                                    } else {
                                                        // The nox test runs on the lowercased board,
                                                        // bootloader, hardware and product in that order,
                                                        // and stops at the first field that contains it.
                                                        String board = Build.BOARD;
                                                        Intrinsics.checkExpressionValueIsNotNull(board, "BOARD");
                                                        String lowerBoard = board.toLowerCase(Locale.getDefault());
                                                        Intrinsics.checkExpressionValueIsNotNull(lowerBoard, "(this as java.lang.String).toLowerCase(locale)");
                                                        if (StringsKt.contains(lowerBoard, "nox", false)) {
                                                            isEmulator = true;
                                                        } else {
                                                            String bootloader = Build.BOOTLOADER;
                                                            Intrinsics.checkExpressionValueIsNotNull(bootloader, "BOOTLOADER");
                                                            String lowerBootloader = bootloader.toLowerCase(Locale.getDefault());
                                                            Intrinsics.checkExpressionValueIsNotNull(lowerBootloader, "(this as java.lang.String).toLowerCase(locale)");
                                                            if (StringsKt.contains(lowerBootloader, "nox", false)) {
                                                                isEmulator = true;
                                                            } else {
                                                                String lowerHardware = hardware.toLowerCase(Locale.getDefault());
                                                                Intrinsics.checkExpressionValueIsNotNull(lowerHardware, "(this as java.lang.String).toLowerCase(locale)");
                                                                if (StringsKt.contains(lowerHardware, "nox", false)) {
                                                                    isEmulator = true;
                                                                } else {
                                                                    String lowerProduct = deviceProduct.toLowerCase(Locale.getDefault());
                                                                    Intrinsics.checkExpressionValueIsNotNull(lowerProduct, "(this as java.lang.String).toLowerCase(locale)");
                                                                    if (StringsKt.contains(lowerProduct, "nox", false)) {
                                                                        isEmulator = true;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    isEmulator = true;
                                                }
                                            } else {
                                                isEmulator = true;
                                            }
                                        } else {
                                            isEmulator = true;
                                        }
                                    }
                                } else {
                                    isEmulator = true;
                                }
                            } else {
                                isEmulator = true;
                            }
                        } else {
                            isEmulator = true;
                        }
                    } else {
                        isEmulator = true;
                    }
                } else {
                    isEmulator = true;
                }
            } else {
                isEmulator = true;
            }
        } else {
            isEmulator = true;
        }
        // A Build match skips the file probes entirely.
        if (isEmulator) {
            return true;
        }
        // Files left behind by known emulators; any one of them present marks an emulator
        String[] emulatorFiles = {"/dev/socket/genyd", "/dev/socket/baseband_genyd", "/dev/socket/qemud", "/dev/qemu_pipe", "ueventd.android_x86.rc", "x86.prop", "ueventd.ttVM_x86.rc", "init.ttVM_x86.rc", "fstab.ttVM_x86", "fstab.vbox86", "init.vbox86.rc", "ueventd.vbox86.rc", "fstab.andy", "ueventd.andy.rc", "fstab.nox", "init.nox.rc", "ueventd.nox.rc", "/system/app/IME/IME.apk", "/system/app/AmazeFileManager/AmazeFileManager.apk", "/system/app/Launcher/launcher_3.6.1_en_signed.apk", "/system/app/Launcher/lib/x86/libmaa.so"};
        int i = 0;
        while (true) {
            // 21 is the length of emulatorFiles; reaching it with no file found means every probe
            // failed, and the device counts as real.
            if (i >= 21) {
                return false;
            }
            try {
                // Paths without a leading slash are resolved by java.io.File against the process
                // working directory.
                if (new File(emulatorFiles[i]).exists()) {
                    return true;
                }
                i++;
            } catch (Exception ignored) {
                i++;
            }
        }
    }

    /**
     * Both arguments must be non-null; the checks throw before any field is set.
     */
    public DeviceInfoProvider(Context context, CommonDeviceInfoHelper commonDeviceInfoHelper) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(commonDeviceInfoHelper, "commonDeviceInfoHelper");
        this.context = context;
        this.commonDeviceInfoHelper = commonDeviceInfoHelper;
        // The local Function0 classes capture this provider, so their invoke methods can reach
        // context and the other wrapped value.
        final class ActivityManagerProvider extends LambdaBase implements Function0 {
            public ActivityManagerProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The string activity is the value of Context.ACTIVITY_SERVICE; the application
                // context is used instead of the context passed in.
                return (ActivityManager) DeviceInfoProvider.this.context.getApplicationContext().getSystemService("activity");
            }
        }
        this.activityManagerLazy = ConnectionSettings.createSynchronizedLazy(new ActivityManagerProvider());
        final class MemoryInfoProvider extends LambdaBase implements Function0 {
            public MemoryInfoProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                DeviceInfoProvider deviceInfoProvider = DeviceInfoProvider.this;
                deviceInfoProvider.getClass();
                try {
                    // A fresh MemoryInfo starts with zero totals and lowMemory false, and it keeps
                    // those values when no ActivityManager is available. In that case the snapshot
                    // holds zeros rather than being null.
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    ActivityManager activityManager = (ActivityManager) deviceInfoProvider.activityManagerLazy.getValue();
                    if (activityManager != null) {
                        activityManager.getMemoryInfo(memoryInfo);
                    }
                    return new MemoryInfoSnapshot(memoryInfo.totalMem, memoryInfo.availMem, memoryInfo.lowMemory);
                } catch (Exception ignored) {
                    // Any exception while querying memory makes this provider return null, so
                    // readers of memoryInfoLazy must handle a null value.
                    return null;
                }
            }
        }
        this.memoryInfoLazy = ConnectionSettings.createSynchronizedLazy(new MemoryInfoProvider());
    }
}
