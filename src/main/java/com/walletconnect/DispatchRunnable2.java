package com.walletconnect;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.profileinstaller.ProfileInstaller;

import org.apache.commons.lang3.concurrent.TimedSemaphore;

/**
 * Runs one of three actions chosen by type. 0 invalidates the activity menu, 1 writes the profile,
 * and any other value ends the semaphore period. target must match the action's type, or the cast
 * fails.
 */
public final class DispatchRunnable2 implements java.lang.Runnable {

    public final int type;

    public final java.lang.Object target;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((ComponentActivity) this.target).invalidateMenu();
                break;
            case 1:
                ProfileInstaller.writeProfile((Context) this.target, Runnable::run, ProfileInstaller.EMPTY_DIAGNOSTICS, false);
                break;
            default:
                ((TimedSemaphore) this.target).endOfPeriod();
                break;
        }
    }

    public DispatchRunnable2(java.lang.Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
