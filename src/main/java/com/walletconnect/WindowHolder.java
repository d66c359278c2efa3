/*
 * Plain mutable holder for a window's listener, flags, layout parameters and WindowManager.
 */
package com.walletconnect;

import android.view.WindowManager;

public final class WindowHolder {

    public WindowListener listener;

    public int flags;
    public WindowLayoutParams layoutParams;

    public WindowManager windowManager;

}
