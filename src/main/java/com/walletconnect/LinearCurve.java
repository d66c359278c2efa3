package com.walletconnect;

import androidx.constraintlayout.core.motion.utils.LinearCurveFit;

/**
 * A {@link CurveInterpolator} over constraintlayout-core's {@link LinearCurveFit}, which does the work.
 */
public final class LinearCurve extends CurveInterpolator {
    private final LinearCurveFit fit;

    public LinearCurve(double[] time, double[][] values) {
        this.fit = new LinearCurveFit(time, values);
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
