/*
 * Captures a foreground service, a notification id and a Notification, so that running it later
 * calls notify on that service with the stored id and notification.
 */
package com.walletconnect;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundNotifyRunnable implements Runnable {
    public final SystemForegroundService service;
    public final int id;
    public final Notification notification;

    public ForegroundNotifyRunnable(SystemForegroundService service, int i, Notification notification) {
        this.service = service;
        this.id = i;
        this.notification = notification;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.service.notify(this.id, this.notification);
    }
}
