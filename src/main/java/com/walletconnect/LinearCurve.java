package com.walletconnect;

import androidx.constraintlayout.core.motion.utils.LinearCurveFit;

/** A {@link FittedCurve} over constraintlayout-core's {@link LinearCurveFit}. */
public final class LinearCurve extends FittedCurve {
    /**
     * time and values must line up, with one row of values for each time.
     */
    public LinearCurve(double[] time, double[][] values) {
        super(new LinearCurveFit(time, values));
    }
}
