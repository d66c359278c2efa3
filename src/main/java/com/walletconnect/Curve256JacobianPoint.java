/*
 * Adds and doubles points in Jacobian coordinates over a 256-bit prime field, each coordinate a
 * Curve256FieldPoint of eight 32-bit limbs. Fp256Arithmetic performs the modular steps and NatMath
 * the raw limb work on int[] scratch buffers. Multiplications by a Z equal to one are skipped, and
 * results are new points with the same curve and compression flag. negate flips Y, while
 * doubleOrSelf and subtract are built from twice and add.
 */
package com.walletconnect;

public final class Curve256JacobianPoint extends ECPoint2.PointBase {

    public Curve256JacobianPoint(ECCurve curve, FieldElement x, FieldElement y, boolean compressed)
    {
        super(curve, x, y);
        if ((x != null) != (y != null))
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        this.withCompression = compressed;
    }

    public Curve256JacobianPoint(ECCurve curve, FieldElement x, FieldElement y, FieldElement[] zs, boolean compressed)
    {
        super(curve, x, y, zs);
        this.withCompression = compressed;
    }


    @Override
    public ECPoint2 add(ECPoint2 b)
    {
        if (isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return this;
        }
        // This compares references; equal values held in distinct objects reach the H = 0, R = 0
        // check below.
        if (this == b)
        {
            return twice();
        }

        ECCurve curve = this.curve;

        Curve256FieldPoint X1 = (Curve256FieldPoint)this.x, Y1 = (Curve256FieldPoint)this.y;
        Curve256FieldPoint X2 = (Curve256FieldPoint)b.x, Y2 = (Curve256FieldPoint)b.getRawYCoord();

        Curve256FieldPoint Z1 = (Curve256FieldPoint)this.zs[0];
        Curve256FieldPoint Z2 = (Curve256FieldPoint)b.getZCoord();

        int[] t1 = new int[16];
        int[] t2 = new int[8];
        int[] t3 = new int[8];
        int[] t4 = new int[8];

        // Unless Z1 is one, U1 = X2·Z1² goes into t2 and S1 = Y2·Z1³ into t3. The next block does
        // the same for U2 and S2 from X1, Y1 and Z2, into t1 and t4.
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
            Fp256Arithmetic.square(Z1.x, t3);

            Fp256Arithmetic.multiply(t3, X2.x, t2);
            Fp256Arithmetic.multiply(t3, Z1.x, t3);
            Fp256Arithmetic.multiply(t3, Y2.x, t3);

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
            Fp256Arithmetic.square(Z2.x, t4);

            Fp256Arithmetic.multiply(t4, X1.x, t1);
            Fp256Arithmetic.multiply(t4, Z2.x, t4);
            Fp256Arithmetic.multiply(t4, Y1.x, t4);

            u2 = t1;
            s2 = t4;
        }

        // H = U2 - U1 goes in t and R = S2 - S1 in t2, whose U1 is no longer needed.
        int[] t = new int[8];
        Fp256Arithmetic.subtract(u2, u1, t);

        int[] v = t2;
        Fp256Arithmetic.subtract(s2, s1, v);

        // Equal X after scaling: equal Y as well means doubling, and opposite Y means the points
        // cancel to infinity.
        if (NatMath.isZero256(t))
        {
            if (NatMath.isZero256(v))
            {
                return twice();
            }

            return curve.getInfinity();
        }

        Fp256Arithmetic.square(t, t3);

        int[] t5 = new int[8];
        Fp256Arithmetic.multiply(t3, t, t5);

        Fp256Arithmetic.multiply(t3, u2, t3);

        // G = H³ is negated as P - G, keeping zero at zero instead of producing P.
        if (NatMath.isZero256(t5))
        {
            NatMath.zero256(t5);
        }
        else
        {
            NatMath.sub256(Fp256Arithmetic.P, t5, t5);
        }

        // t1 = S2·(-G) is an unreduced 16-word product, accumulated into before one reduction.
        NatMath.mul256(s2, t5, t1);

        // t5 gains 2V, with the carry folded by reduce32, giving 2V - G; X3 = R² - t5 follows.
        Fp256Arithmetic.reduce32(NatMath.addBothTo256(t3, t3, t5), t5);

        Curve256FieldPoint X3 = new Curve256FieldPoint(t4);
        Fp256Arithmetic.square(v, t4);
        Fp256Arithmetic.subtract(t4, t5, t4);

        Curve256FieldPoint Y3 = new Curve256FieldPoint(t5);
        Fp256Arithmetic.subtract(t3, t4, t5);

        // mulAddTo256 adds (V - X3)·R into t1 and returns the carry out of its 16 words.
        int c = NatMath.mulAddTo256(t5, v, t1);
        int[] pExt = Fp256Arithmetic.PExt;
        // On that carry, or when t1 is at least PExt, PExt is subtracted once. The top-word test
        // limits the full 16-word comparison to values near the top.
        if (c != 0 ||
            (t1[15] >>> 1) >= 0x7FFFFFFF && NatMath.gte(16, t1, pExt))
        {
            NatMath.subFrom(16, pExt, t1);
        }
        // Y3 = R·(V - X3) - S2·G, reduced into t5.
        Fp256Arithmetic.reduce(t1, t5);

        // Z3 = H·Z1·Z2, skipping any factor equal to one.
        Curve256FieldPoint Z3 = new Curve256FieldPoint(t);
        if (!z1IsOne)
        {
            Fp256Arithmetic.multiply(t, Z1.x, t);
        }
        if (!z2IsOne)
        {
            Fp256Arithmetic.multiply(t, Z2.x, t);
        }

        FieldElement[] zz = {Z3};
        return new Curve256JacobianPoint(curve, X3, Y3, zz, this.withCompression);
    }

    @Override
    public ECPoint2 twice()
    {
        if (isInfinity())
        {
            return this;
        }

        ECCurve curve = this.curve;

        Curve256FieldPoint Y1 = (Curve256FieldPoint)this.y;
        // A zero Y gives a vertical tangent, so the double is infinity.
        if (Y1.isZero())
        {
            return curve.getInfinity();
        }

        Curve256FieldPoint X1 = (Curve256FieldPoint)this.x, Z1 = (Curve256FieldPoint)this.zs[0];

        int[] t1 = new int[8];
        int[] t2 = new int[8];

        int[] y1Squared = new int[8];
        // Computes Y1² and then Y1⁴ in t3; when Z1 is one, Z1's own array serves as Z1².
        Fp256Arithmetic.square(Y1.x, y1Squared);

        int[] t3 = new int[8];
        Fp256Arithmetic.square(y1Squared, t3);

        int[] z1Squared;
        boolean z1IsOne = Z1.isOne();
        if (!z1IsOne)
        {
            Fp256Arithmetic.square(Z1.x, t2);
            z1Squared = t2;
        }
        else
        {
            z1Squared = Z1.x;
        }

        // t1 = X1 - Z1² and m = X1 + Z1², whose product tripled is 3(X1² - Z1⁴).
        Fp256Arithmetic.subtract(X1.x, z1Squared, t1);

        int[] m = t2;
        // The sum uses plain add256, so a carry, or m ≥ P when the top word is all ones, triggers
        // addPInvTo, the same correction that is applied to Z3 below.
        int c = NatMath.add256(X1.x, z1Squared, m);

        int[] p = Fp256Arithmetic.P;
        if (c != 0 || ((m[7] == -1) && NatMath.gte256(m, p)))
        {
            Fp256Arithmetic.addPInvTo(m);
        }

        Fp256Arithmetic.multiply(m, t1, m);
        // addBothTo256(m, m, m) triples m, and reduce32 folds in the carry.
        Fp256Arithmetic.reduce32(NatMath.addBothTo256(m, m, m), m);

        int[] s = y1Squared;
        // S = X1·Y1², written over the Y1² buffer that is no longer needed, then shifted to 4S.
        Fp256Arithmetic.multiply(y1Squared, X1.x, s);

        Fp256Arithmetic.reduce32(NatMath.shiftUpTwoBits(8, s), s);

        Fp256Arithmetic.reduce32(NatMath.shiftUpThreeBits(8, t3, t1), t1);


        Curve256FieldPoint X3 = new Curve256FieldPoint(t3);
        Fp256Arithmetic.square(m, t3);

        Fp256Arithmetic.subtract(t3, s, t3);
        Fp256Arithmetic.subtract(t3, s, t3);

        Curve256FieldPoint Y3 = new Curve256FieldPoint(s);
        // Y3 = M·(S - X3) - 8·Y1⁴, computed in place.
        Fp256Arithmetic.subtract(s, t3, s);

        Fp256Arithmetic.multiply(s, m, s);

        Fp256Arithmetic.subtract(s, t1, s);

        Curve256FieldPoint Z3 = new Curve256FieldPoint(m);
        // Z3 = 2·Y1·Z1 in m: a one-bit shift doubles Y1, and the result is corrected on a carry or
        // when it is not below P.
        if ((NatMath.shiftUpBit(8, 0, Y1.x, m) != 0) ||
            ((m[7] == -1) && NatMath.gte256(m, p))
        )
        {
            Fp256Arithmetic.addPInvTo(m);
        }
        if (!z1IsOne)
        {
            Fp256Arithmetic.multiply(m, Z1.x, m);
        }

        FieldElement[] zz = {Z3};
        return new Curve256JacobianPoint(curve, X3, Y3, zz, this.withCompression);
    }


    @Override
    public ECPoint2 negate()
    {
        if (isInfinity())
        {
            return this;
        }

        return new Curve256JacobianPoint(this.curve, this.x, this.y.negate(), this.zs, this.withCompression);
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
