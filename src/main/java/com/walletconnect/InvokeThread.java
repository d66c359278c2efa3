/*
 * Runs the given callback on a new thread when start is called; calling run directly invokes it on
 * the caller's thread.
 */
package com.walletconnect;

import kotlin.Unit;

public final class InvokeThread extends Thread {
    public final Function0<Unit> callback;

    public InvokeThread(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        this.callback.invoke();
    }
}
