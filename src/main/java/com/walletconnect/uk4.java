/*
 * Mutable holder of a double, an int and a list of jo2.
 */
package com.walletconnect;

import java.util.List;

public final class uk4 {
    public double a;
    public int b;
    public List<jo2> c;
}
