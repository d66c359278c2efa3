package com.walletconnect;

import android.app.Notification;
import android.graphics.ImageDecoder;

/**
 * Static helpers that forward an int to two platform setters, one on a notification action builder
 * and one on an image decoder.
 */
public final class NotificationHelper {
    public static void setSemanticAction(Notification.Action.Builder builder, int i) {
        builder.setSemanticAction(i);
    }

    public static void disableMemoryLimit(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }
}
