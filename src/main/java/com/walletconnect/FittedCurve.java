package com.walletconnect;

import androidx.constraintlayout.core.motion.utils.CurveFit;

/**
 * A {@link CurveInterpolator} over one of constraintlayout-core's {@link CurveFit}s, which does the work.
 */
public class FittedCurve extends CurveInterpolator {
    private final CurveFit fit;

    protected FittedCurve(CurveFit fit) {
        this.fit = fit;
    }

    @Override
    public double evaluate(double t) {
        // Position in the first dimension only.
        return fit.getPos(t, 0);
    }

    @Override
    public void fillDerivatives(double t, double[] slopes) {
        // slopes needs one slot per curve dimension.
        fit.getSlope(t, slopes);
    }

    @Override
    public void fillFloats(double t, float[] values) {
        // values needs one slot per dimension; the float and double forms fill the same positions.
        fit.getPos(t, values);
    }

    @Override
    public void fillValues(double t, double[] values) {
        fit.getPos(t, values);
    }
}
