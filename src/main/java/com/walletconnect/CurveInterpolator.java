/*
 * Builds curve interpolators over sample points. create picks a spline for version 0, a constant
 * for version 2, and a linear curve for version 1 or any other value. The nested ConstantCurve
 * returns one fixed value vector whatever the input. Evaluators write into caller-supplied arrays,
 * which must be at least as long as the value vector.
 */
package com.walletconnect;

public abstract class CurveInterpolator {
    public static CurveInterpolator create(int version, double[] waveX, double[][] waveValues) {
        // With one sample point the version is overridden, so create(0, {t}, {v}) returns a
        // ConstantCurve over v.
        if (waveX.length == 1) {
            version = 2;
        }
        switch (version) {
            case 0:
                return new SplineCurve(waveX, waveValues);
            case 1:
            default:
                return new LinearCurve(waveX, waveValues);
            case 2:
                return new ConstantCurve(waveX[0], waveValues[0]);
        }
    }

    public abstract double evaluate(double d);

    public abstract void fillDerivatives(double d, double[] dArr);

    public abstract void fillFloats(double d, float[] values);

    public abstract void fillValues(double d, double[] dV);

    public static final class ConstantCurve extends CurveInterpolator {
        public final double[] values;

        @Override
        public double evaluate(double x) {
            // Only the first component is returned, and x has no effect.
            return values[0];
        }

        @Override
        public void fillDerivatives(double x, double[] d_dx) {
            for (int i = 0; i < values.length; i++) {
                d_dx[i] = 0;
            }
        }

        public ConstantCurve(double time, double[] values) {
            this.values = values;
        }

        @Override
        public void fillValues(double x, double[] dv) {
            System.arraycopy(values, 0, dv, 0, values.length);
        }

        @Override
        public void fillFloats(double x, float[] dv) {
            for (int i = 0; i < values.length; i++) {
                dv[i] = (float) values[i];
            }
        }
    }
}
