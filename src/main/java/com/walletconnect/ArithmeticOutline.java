package com.walletconnect;

/**
 * The arithmetic the shrinker outlined from {@link GammaColorEvaluator}.
 */
public final class ArithmeticOutline {
    private ArithmeticOutline() {
    }

    /** (a - b) * c + d, e.g. end, start, fraction, start gives the value a fraction of the way from start to end. */
    public static float subMulAdd(float a, float b, float c, float d) {
        // E.g. (10 - 2) * 0.25 + 2 = 4, a quarter of the way from 2 to 10.
        return (a - b) * c + d;
    }
}
