package com.walletconnect;

import androidx.constraintlayout.core.motion.utils.MonotonicCurveFit;

/**
 * A {@link CurveInterpolator} over constraintlayout-core's {@link MonotonicCurveFit}, which does the work.
 */
public final class SplineCurve extends CurveInterpolator {
    private final MonotonicCurveFit fit;

    public SplineCurve(double[] time, double[][] values) {
        this.fit = new MonotonicCurveFit(time, values);
    }

    @Override
    public double evaluate(double t) {
        return fit.getPos(t, 0);
    }

    @Override
    public void fillDerivatives(double t, double[] slopes) {
        fit.getSlope(t, slopes);
    }

    @Override
    public void fillFloats(double t, float[] values) {
        fit.getPos(t, values);
    }

    @Override
    public void fillValues(double t, double[] values) {
        fit.getPos(t, values);
    }
}
