package com.walletconnect;

import androidx.constraintlayout.core.motion.utils.MonotonicCurveFit;

/** A {@link FittedCurve} over constraintlayout-core's {@link MonotonicCurveFit}. */
public final class SplineCurve extends FittedCurve {
    /**
     * time gives the sample points; values holds one row of values for each.
     */
    public SplineCurve(double[] time, double[][] values) {
        super(new MonotonicCurveFit(time, values));
    }
}
