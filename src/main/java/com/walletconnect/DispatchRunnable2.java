/*
 * Runnable that picks one of three actions by an integer tag: refreshing an activity's menu,
 * writing an install profile for a Context, or forcing a TimedSemaphore's period to end. The
 * target object is cast to whatever type the chosen branch needs.
 */
package com.walletconnect;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.profileinstaller.ProfileInstaller;

import org.apache.commons.lang3.concurrent.TimedSemaphore;

public final class DispatchRunnable2 implements java.lang.Runnable {

    /**
     * Selects the branch in run; 0 and 1 are fixed, and every other value takes the semaphore
     * branch.
     */
    public final int type;

    public final java.lang.Object target;

    @Override
    public final void run() {
        // Each branch casts target to its own type, so a tag paired with the wrong target throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                ((ComponentActivity) this.target).invalidateMenu();
                break;
            case 1:
                ProfileInstaller.writeProfile((Context) this.target, Runnable::run, ProfileInstaller.EMPTY_DIAGNOSTICS, false);
                break;
            default:
                try {
                    // endOfPeriod is looked up by name and made accessible through reflection on
                    // every run.
                    java.lang.reflect.Method endOfPeriod = TimedSemaphore.class.getDeclaredMethod("endOfPeriod");
                    endOfPeriod.setAccessible(true);
                    endOfPeriod.invoke((TimedSemaphore) this.target);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    // Unwraps the reflective wrapper: runtime exceptions and errors thrown by
                    // endOfPeriod are rethrown unchanged, and only other causes are wrapped in
                    // IllegalStateException.
                    if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                    }
                    if (e.getCause() instanceof Error) {
                        throw (Error) e.getCause();
                    }
                    throw new IllegalStateException(e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                break;
        }
    }

    public DispatchRunnable2(java.lang.Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
