/*
 * Service provider that always reports itself supported and creates a DefaultNamedService for any
 * given name.
 */
package com.walletconnect;

public final class WorkerConfig extends ServiceProvider {
    // Ranks higher when the Android framework is on the class path
    @Override
    public int priority() {
        boolean z;
        ClassLoader classLoader = WorkerConfig.class.getClassLoader();
        try {
            // Passing false loads the class without running its static initializers; any exception
            // while looking it up counts as not on Android.
            Class.forName("android.app.Application", false, classLoader);
            z = true;
        } catch (Exception unused) {
            z = false;
        }
        return z ? 8 : 3;
    }

    @Override
    public NamedService create(String str) {
        return new DefaultNamedService(str);
    }

    @Override
    public boolean isSupported() {
        return true;
    }
}
