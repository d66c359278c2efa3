/*
 * Adds and doubles points in Jacobian coordinates over a 128-bit prime field, where each
 * coordinate is a Curve128FieldPoint of four 32-bit limbs and the affine point is (X/Z², Y/Z³).
 * add and twice work on int[] scratch buffers, using ResultKt for modular steps and NatMath for
 * raw limb sums, products and comparisons. They skip multiplications wherever a Z coordinate is
 * one and return new points with the same curve and compression flag. negate flips only Y, and
 * doubleOrSelf and subtract are composed from twice and add.
 */
package com.walletconnect;

import kotlin.ResultKt;

public final class Curve128JacobianPoint extends ECPoint2.PointBase {

    public Curve128JacobianPoint(ECCurve curve, FieldElement x, FieldElement y, boolean compressed)
    {
        super(curve, x, y);
        // Both coordinates null marks the point at infinity and both set marks a finite point; any
        // other mix is rejected.
        if ((x != null) != (y != null))
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        this.withCompression = compressed;
    }

    public Curve128JacobianPoint(ECCurve curve, FieldElement x, FieldElement y, FieldElement[] zs, boolean compressed)
    {
        super(curve, x, y, zs);
        this.withCompression = compressed;
    }


    @Override
    public ECPoint2 add(ECPoint2 b)
    {
        // Identity shortcuts come first. A reference-equal operand is doubled at once, while a
        // distinct object with the same value is caught later by the H and R zero test.
        if (isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return this;
        }
        if (this == b)
        {
            return twice();
        }

        ECCurve curve = this.curve;

        Curve128FieldPoint X1 = (Curve128FieldPoint)this.x, Y1 = (Curve128FieldPoint)this.y;
        Curve128FieldPoint X2 = (Curve128FieldPoint)b.x, Y2 = (Curve128FieldPoint)b.getRawYCoord();

        Curve128FieldPoint Z1 = (Curve128FieldPoint)this.zs[0];
        Curve128FieldPoint Z2 = (Curve128FieldPoint)b.getZCoord();

        int[] t1 = new int[8];
        int[] t2 = new int[4];
        int[] t3 = new int[4];
        int[] t4 = new int[4];

        // With Z1 = 1, X2 and Y2 already serve as U1 and S1. Otherwise U1 = X2·Z1² lands in t2 and
        // S1 = Y2·Z1³ in t3, which holds Z1² and then Z1³ on the way; the Z2 branch below does the
        // same for U2 and S2 in t1 and t4.
        boolean z1IsOne = Z1.isOne();
        int[] u1;
        int[] s1;
        if (z1IsOne)
        {
            u1 = X2.x;
            s1 = Y2.x;
        }
        else
        {
            ResultKt.squareP128(Z1.x, t3);

            ResultKt.multiplyP128(t3, X2.x, t2);
            ResultKt.multiplyP128(t3, Z1.x, t3);
            ResultKt.multiplyP128(t3, Y2.x, t3);

            u1 = t2;
            s1 = t3;
        }

        boolean z2IsOne = Z2.isOne();
        int[] u2;
        int[] s2;
        if (z2IsOne)
        {
            u2 = X1.x;
            s2 = Y1.x;
        }
        else
        {
            ResultKt.squareP128(Z2.x, t4);

            ResultKt.multiplyP128(t4, X1.x, t1);
            ResultKt.multiplyP128(t4, Z2.x, t4);
            ResultKt.multiplyP128(t4, Y1.x, t4);

            u2 = t1;
            s2 = t4;
        }

        // H = U2 - U1 goes to t, and R = S2 - S1 reuses t2 because its U1 value has just been
        // consumed.
        int[] t = new int[4];
        ResultKt.subtractP128(u2, u1, t);

        int[] v = t2;
        ResultKt.subtractP128(s2, s1, v);

        // H = 0 means both points share an affine X. If R is also zero they are the same point and
        // are doubled; otherwise they are opposite and sum to infinity.
        if (NatMath.isZero128(t))
        {
            if (NatMath.isZero128(v))
            {
                return twice();
            }

            return curve.getInfinity();
        }

        // t3 = H², then t5 = G = H³, and t3 becomes V = H²·U2.
        ResultKt.squareP128(t, t3);

        int[] t5 = new int[4];
        ResultKt.multiplyP128(t3, t, t5);

        ResultKt.multiplyP128(t3, u2, t3);

        // G is negated as P128 - G, with a zero G kept at zero so the result is never P128 itself.
        if (NatMath.isZero128(t5))
        {
            t5[0] = 0;
            t5[1] = 0;
            t5[2] = 0;
            t5[3] = 0;
        }
        else
        {
            NatMath.sub128(ResultKt.P128, t5, t5);
        }

        // t1 = S2·(-G) as an unreduced eight-word product, so R·(V - X3) can be added to it before
        // a single final reduction.
        NatMath.mul128(s2, t5, t1);

        // addBothTo128 adds V + V onto t5 and returns the carry, which reduce32P128 folds back in,
        // leaving 2V - G.
        ResultKt.reduce32P128(NatMath.addBothTo128(t3, t3, t5), t5);

        Curve128FieldPoint X3 = new Curve128FieldPoint(t4);
        // X3 = R² - (2V - G), that is R² + G - 2V, in t4.
        ResultKt.squareP128(v, t4);
        ResultKt.subtractP128(t4, t5, t4);

        Curve128FieldPoint Y3 = new Curve128FieldPoint(t5);
        ResultKt.subtractP128(t3, t4, t5);

        // Multiply-accumulate Y3 * v into the double-width buffer t1.
        long u00 = v[0] & 0xFFFFFFFFL;
        long u01 = v[1] & 0xFFFFFFFFL;
        long u02 = v[2] & 0xFFFFFFFFL;
        long u03 = v[3] & 0xFFFFFFFFL;

        // ch carries overflow from row to row. Row i adds t5[i] times all four words of v into t1
        // starting at index i, and its carry lands in t1[i + 4], so the loop never goes past index
        // 7.
        long ch = 0L;
        for (int i = 0; i < 4; ++i)
        {
            long yi = t5[i] & 0xFFFFFFFFL;
            long cl = yi * u00 + (t1[i] & 0xFFFFFFFFL);
            t1[i] = (int)cl;
            cl = yi * u01 + (t1[i + 1] & 0xFFFFFFFFL) + (cl >>> 32);
            t1[i + 1] = (int)cl;
            cl = yi * u02 + (t1[i + 2] & 0xFFFFFFFFL) + (cl >>> 32);
            t1[i + 2] = (int)cl;
            cl = yi * u03 + (t1[i + 3] & 0xFFFFFFFFL) + (cl >>> 32);
            t1[i + 3] = (int)cl;
            ch += (t1[i + 4] & 0xFFFFFFFFL) + (cl >>> 32);
            t1[i + 4] = (int)ch;
            ch >>>= 32;
        }
        // A carry out of the top word, or a sum not below P128_EXT, is corrected by adding
        // P128_EXT_INV. The top-word test lets most values skip the full gte256 comparison.
        if ((int)ch != 0 ||
            (t1[7] >>> 1) >= 0x7FFFFFFE &&
            NatMath.gte256(t1, ResultKt.P128_EXT)
        )
        {
            NatMath.addTo(8, ResultKt.P128_EXT_INV, t1);
        }
        // Y3 = R·(V - X3) - S2·G, reduced into t5.
        ResultKt.reduceP128(t1, t5);

        // Z3 = H·Z1·Z2, with each multiplication skipped when that Z is one.
        Curve128FieldPoint Z3 = new Curve128FieldPoint(t);
        if (!z1IsOne)
        {
            ResultKt.multiplyP128(t, Z1.x, t);
        }
        if (!z2IsOne)
        {
            ResultKt.multiplyP128(t, Z2.x, t);
        }

        FieldElement[] zz = {Z3};
        return new Curve128JacobianPoint(curve, X3, Y3, zz, this.withCompression);
    }


    @Override
    public ECPoint2 twice()
    {
        // Infinity doubles to itself. A zero Y has a vertical tangent, so doubling it gives
        // infinity.
        if (isInfinity())
        {
            return this;
        }

        ECCurve curve = this.curve;

        Curve128FieldPoint Y1 = (Curve128FieldPoint)this.y;
        if (Y1.isZero())
        {
            return curve.getInfinity();
        }

        Curve128FieldPoint X1 = (Curve128FieldPoint)this.x, Z1 = (Curve128FieldPoint)this.zs[0];

        int[] t1 = new int[4];
        int[] t2 = new int[4];

        int[] y1Squared = new int[4];
        ResultKt.squareP128(Y1.x, y1Squared);

        int[] t3 = new int[4];
        ResultKt.squareP128(y1Squared, t3);

        int[] z1Squared;
        boolean z1IsOne = Z1.isOne();
        if (!z1IsOne)
        {
            ResultKt.squareP128(Z1.x, t2);
            z1Squared = t2;
        }
        else
        {
            z1Squared = Z1.x;
        }

        // t1 = X1 - Z1² and m = X1 + Z1², so their product tripled is M = 3(X1² - Z1⁴), the slope
        // numerator for a curve with a = -3.
        ResultKt.subtractP128(X1.x, z1Squared, t1);

        int[] m = t2;
        ResultKt.addP128(X1.x, z1Squared, m);
        ResultKt.multiplyP128(m, t1, m);
        // addBothTo128(m, m, m) adds m + m onto m, tripling it, and reduce32P128 folds in the
        // carry.
        ResultKt.reduce32P128(NatMath.addBothTo128(m, m, m), m);

        int[] s = y1Squared;
        // S = X1·Y1² is written over the Y1² buffer, since from here only Y1⁴ in t3 is needed; the
        // next line shifts it to 4S.
        ResultKt.multiplyP128(y1Squared, X1.x, s);

        ResultKt.reduce32P128(NatMath.shiftUpTwoBits(4, s), s);

        // t1 = 8·Y1⁴ is shifted out of t3 so that t3 can take X3 = M² - 2S.
        ResultKt.reduce32P128(NatMath.shiftUpThreeBits(4, t3, t1), t1);

        Curve128FieldPoint X3 = new Curve128FieldPoint(t3);
        ResultKt.squareP128(m, t3);

        ResultKt.subtractP128(t3, s, t3);
        ResultKt.subtractP128(t3, s, t3);

        Curve128FieldPoint Y3 = new Curve128FieldPoint(s);
        // Y3 = M·(S - X3) - 8·Y1⁴, computed in place in s.
        ResultKt.subtractP128(s, t3, s);

        ResultKt.multiplyP128(s, m, s);

        ResultKt.subtractP128(s, t1, s);

        Curve128FieldPoint Z3 = new Curve128FieldPoint(m);
        // Z3 = 2·Y1·Z1 is built in m, which is free now that M is consumed. shiftUpBit doubles Y1,
        // and the correction runs on a carry or when the result is not below P128.
        if ((NatMath.shiftUpBit(4, 0, Y1.x, m) != 0) ||
            ((m[3] >>> 1) >= 0x7FFFFFFE &&
                NatMath.gte128(m, ResultKt.P128))
        )
        {
            ResultKt.addPInvToP128(m);
        }
        if (!z1IsOne)
        {
            ResultKt.multiplyP128(m, Z1.x, m);
        }

        FieldElement[] zz = {Z3};
        return new Curve128JacobianPoint(curve, X3, Y3, zz, this.withCompression);
    }


    /**
     * Only Y is negated; X and the same Z array are kept, which gives the inverse point.
     */
    @Override
    public ECPoint2 negate()
    {
        if (isInfinity())
        {
            return this;
        }

        return new Curve128JacobianPoint(this.curve, this.x, this.y.negate(), this.zs, this.withCompression);
    }

    @Override
    public ECPoint2 doubleOrSelf() {
        if (!isInfinity() && !(this.y.isZero())) {
            return this.twice().add(this);
        } else {
            return this;
        }
    }

    @Override
    public ECPoint2 subtract(ECPoint2 b) {
        ECPoint2 q = this;
        if (q == b) {
            return this.doubleOrSelf();
        } else if (q.isInfinity()) {
            return b;
        } else if (b.isInfinity()) {
            return this.twice();
        } else if (this.y.isZero()) {
            return b;
        } else {
            return this.twice().add(b);
        }
    }
}
