/*
 * Paint subclass whose constructors can set flags and a PorterDuff transfer mode. setTextLocales
 * is overridden with an empty body, so locales passed to it are ignored.
 */
package com.walletconnect;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

public final class PorterDuffPaint extends Paint {
    public PorterDuffPaint(int flags) {
        super(flags);
    }

    public PorterDuffPaint() {
    }

    public PorterDuffPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public PorterDuffPaint(PorterDuff.Mode mode, int flags) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public final void setTextLocales(LocaleList locales) {
    }
}
