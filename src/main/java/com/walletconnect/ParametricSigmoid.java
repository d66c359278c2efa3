/*
 * Reads a steepness and a midpoint from a text definition, then evaluates a piecewise rational
 * curve and its slope, choosing the branch by whether x is below the midpoint.
 */
package com.walletconnect;

public final class ParametricSigmoid extends EasingCurve {
    public final double midpoint;
    public final double steepness;

    // Expects a definition of the form name(steepness, midpoint, ...)
    public ParametricSigmoid(String str) {
        this.definition = str;
        // 40 and 44 are the character codes for '(' and ','; a third comma must follow the
        // midpoint, or the substring call throws.
        int open = str.indexOf(40);
        int comma = str.indexOf(44, open);
        this.steepness = Double.parseDouble(str.substring(open + 1, comma).trim());
        int start = comma + 1;
        this.midpoint = Double.parseDouble(str.substring(start, str.indexOf(44, start)).trim());
    }

    @Override // com.walletconnect.EasingCurve
    public final double value(double x) {
        double midpoint = this.midpoint;
        double steepness = this.steepness;
        // Below the midpoint, with midpoint 0.5 and steepness 2, x = 0.25 gives 0.125 / 0.75 ≈
        // 0.167, and x = 0 gives 0.
        return x < midpoint ? midpoint * x / ((midpoint - x) * steepness + x) : (x - 1.0) * (1.0 - midpoint) / (1.0 - x - (midpoint - x) * steepness);
    }

    @Override // com.walletconnect.EasingCurve
    public final double slope(double x) {
        double midpoint = this.midpoint;
        double steepness = this.steepness;
        return x < midpoint ? steepness * midpoint * midpoint / (((midpoint - x) * steepness + x) * ((midpoint - x) * steepness + x)) : (midpoint - 1.0) * steepness * (midpoint - 1.0) / (((midpoint - x) * -steepness - x + 1.0) * ((midpoint - x) * -steepness - x + 1.0));
    }
}
