/*
 * A mutable width and height pair; toString joins them with "x", so 2 by 3 prints as "2.0x3.0".
 */
package com.walletconnect;

public final class Dimensions {
    public float width;
    public float height;

    @Override
    public final String toString() {
        return width + "x" + height;
    }

    public Dimensions(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The no-argument form starts at 1x1, not 0x0.
     */
    public Dimensions() {
        this(1, 1);
    }
}
