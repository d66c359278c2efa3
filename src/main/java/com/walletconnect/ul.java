/*
 * Serializable holder of eleven final references, set once by the constructor with no null checks,
 * including a DateFormat, a Locale and a TimeZone. Parameters map to fields by position, not by
 * matching letters.
 */
package com.walletconnect;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class ul implements Serializable {
    /**
     * Static UTC zone, resolved once at class load. It is separate from the per-instance zone s,
     * which comes from the constructor.
     */
    public static final TimeZone B = TimeZone.getTimeZone("UTC");
    public final t00 d;
    public final ea e;
    public final kh3 f;
    public final lz4 c;
    public final r05<?> i;
    public final p4.a g;
    public final DateFormat o;
    public final Locale p;
    public final TimeZone s;
    public final ik A;
    public final fe3 j;

    public ul(t00 baseSettings, ea intr, kh3 nnStrategy, lz4 str, r05<?> filterProvider, DateFormat df, Locale locale, TimeZone timeZone, ik configOverrides, fe3 coercionConfig, p4.a attributes) {
        this.d = baseSettings;
        this.e = intr;
        this.f = nnStrategy;
        this.c = str;
        this.i = filterProvider;
        this.o = df;
        this.p = locale;
        this.s = timeZone;
        this.A = configOverrides;
        this.j = coercionConfig;
        this.g = attributes;
    }
}
