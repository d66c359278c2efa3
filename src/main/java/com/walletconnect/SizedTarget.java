/*
 * Abstract no4 target with a fixed size of Integer.MIN_VALUE in both dimensions. It keeps the lr3
 * request passed to g and hands it back from getRequest, reports its size straight to the ue4
 * callback in d, and does nothing in the other drawable and lifecycle callbacks.
 */
package com.walletconnect;

import android.graphics.drawable.Drawable;

public abstract class SizedTarget<R> implements no4<R> {
    public lr3 request;
    public final int width;
    public final int height;

    public SizedTarget() {
        // The fixed pair is validated through p65.g; if it is rejected, construction fails with
        // IllegalArgumentException naming both values.
        if (!p65.g(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE);
        }
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }

    @Override // com.walletconnect.no4
    public final void b(Drawable drawable) {
    }

    @Override // com.walletconnect.no4
    public final void d(ue4 ue4Var) {
        ue4Var.c(this.width, this.height);
    }

    @Override // com.walletconnect.no4
    public final void e(Drawable drawable) {
    }

    @Override // com.walletconnect.no4
    public final void f(ue4 ue4Var) {
    }

    @Override // com.walletconnect.no4
    public final void g(lr3 lr3Var) {
        this.request = lr3Var;
    }

    @Override // com.walletconnect.no4
    public final lr3 getRequest() {
        return this.request;
    }

    @Override // com.walletconnect.no4
    public final void onDestroy() {
    }

    @Override // com.walletconnect.no4
    public final void onStart() {
    }

    @Override // com.walletconnect.no4
    public final void onStop() {
    }
}
