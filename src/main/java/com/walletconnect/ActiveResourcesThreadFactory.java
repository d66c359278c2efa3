/*
 * Makes threads named "glide-active-resources" whose runnables first drop to background priority
 * through PriorityRunnable.
 */
package com.walletconnect;

import java.util.concurrent.ThreadFactory;

public final class ActiveResourcesThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new Thread(new PriorityRunnable(runnable), "glide-active-resources");
    }
}
