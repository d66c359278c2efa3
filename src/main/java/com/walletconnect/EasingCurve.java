package com.walletconnect;

/** An easing curve on 0..1 built from its text definition, e.g. ParametricSigmoid. */
public abstract class EasingCurve {
    public String definition;

    public abstract double value(double x);

    /**
     * The derivative of value at the same x, on the same curve.
     */
    public abstract double slope(double x);
}
