/*
 * Holds three final PointF references. The no-argument constructor makes three new points, while
 * the other stores the given objects, so later changes to those objects show through a, b and c.
 */
package com.walletconnect;

import android.graphics.PointF;

/* Three points held together. */
public final class PointFTriangle {

    public PointFTriangle() {
        super();

        this.a = new PointF();
        this.b = new PointF();
        this.c = new PointF();
    }

    public PointFTriangle(PointF a, PointF b, PointF c) {
        super();

        this.a = a;
        this.b = b;
        this.c = c;
    }

    public final PointF a;
    public final PointF b;
    public final PointF c;
}
