/*
 * Represents an elliptic curve point in Jacobian coordinates, with X, Y and a single Z value held
 * as field elements of six int words, and implements negation, doubling, addition, tripling and 2P
 * + Q on it. add and twice do their field arithmetic through FieldArithmetic and NatMath into
 * small scratch arrays, reusing each array once its earlier value has been consumed, so the order
 * of steps matters. Shortcuts for infinity, y = 0 and identical operands run before any
 * arithmetic, and every result keeps this point's curve and compressed flag.
 */
package com.walletconnect;

public final class JacobianPoint extends ECPoint2.PointBase {
    public JacobianPoint(ECCurve curve, FieldElement x, FieldElement y, boolean compressed) {
        super(curve, x, y);

        // Both coordinates null, or both non-null, is accepted; only a mix is rejected. The
        // constructor that takes zs does no such check.
        boolean xIsNull = x == null;
        if (xIsNull != (y == null)) {
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        }

        this.compressed = compressed;
    }

    public JacobianPoint(ECCurve curve, FieldElement x, FieldElement y, FieldElement[] zs, boolean compressed) {
        super(curve, x, y, zs);

        this.compressed = compressed;
    }

    @Override
    public ECPoint2 negate() {
        if (isInfinity()) {
            return this;
        }

        return new JacobianPoint(curve, x, y.negate(), zs, compressed);
    }

    @Override
    public ECPoint2 threeTimes() {
        // A point with y = 0 doubles to infinity, so three times it is the point itself.
        if (isInfinity() || y.isZero()) {
            return this;
        }

        ECPoint2 dbl = twice();
        return dbl.add(this);
    }

    @Override
    public ECPoint2 twicePlus(ECPoint2 b) {
        // The same instance means 2P + P, which is handed to threeTimes.
        if (this == b) {
            return threeTimes();
        }

        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return twice();
        }

        // With y = 0, twice() is infinity, so 2P + b is just b.
        if (y.isZero()) {
            return b;
        }

        ECPoint2 dbl = twice();
        return dbl.add(b);
    }

    @Override
    public ECPoint2 add(ECPoint2 b) {
        // Point at infinity
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return this;
        }

        // This is an identity check only; equal points held in different objects are caught later,
        // when h and r are both zero.
        if (this == b) {
            return twice();
        }

        ECCurve curve = this.curve;

        FieldPoint X1 = (FieldPoint) x, Y1 = (FieldPoint) y;
        FieldPoint X2 = (FieldPoint) b.x, Y2 = (FieldPoint) b.getRawY();

        FieldPoint Z1 = (FieldPoint) zs[0];
        FieldPoint Z2 = (FieldPoint) b.getRawZ();

        int[] tempSpace = new int[12];
        int[] t2 = new int[6];
        int[] t3 = new int[6];
        int[] t4 = new int[6];

        boolean Z1IsOne = Z1.isOne();
        int[] z1 = Z1.values;
        int[] u2, s2;
        // When Z1 is one, u2 and s2 are X2 and Y2 as they stand; otherwise u2 = X2·Z1² and s2 =
        // Y2·Z1³, with t3 holding Z1² and then Z1³ along the way.
        if (Z1IsOne) {
            u2 = X2.values;
            s2 = Y2.values;
        } else {
            FieldArithmetic.square(z1, t3);
            FieldArithmetic.multiply(t3, X2.values, t2);
            FieldArithmetic.multiply(t3, z1, t3);
            FieldArithmetic.multiply(t3, Y2.values, t3);
            u2 = t2;
            s2 = t3;
        }

        boolean Z2IsOne = Z2.isOne();
        int[] z2 = Z2.values;
        int[] u1, s1;
        // Likewise u1 = X1·Z2² and s1 = Y1·Z2³, built in tempSpace and t4, unless Z2 is one.
        if (Z2IsOne) {
            u1 = X1.values;
            s1 = Y1.values;
        } else {
            FieldArithmetic.square(z2, t4);
            FieldArithmetic.multiply(t4, X1.values, tempSpace);
            FieldArithmetic.multiply(t4, z2, t4);
            FieldArithmetic.multiply(t4, Y1.values, t4);
            u1 = tempSpace;
            s1 = t4;
        }

        int[] h = new int[6];
        // h = u1 − u2; zero means both points have the same x once scaled to a common Z.
        FieldArithmetic.subtract(u1, u2, h);

        // r = s1 - s2
        FieldArithmetic.subtract(s1, s2, t2);

        if (NatMath.isZero(h)) {
            // Points are equal
            if (NatMath.isZero(t2)) {
                return twice();
            }

            // Points are negative of each other
            return curve.getInfinity();
        }

        // t3 = h² and then g = h³.
        FieldArithmetic.square(h, t3);

        int[] g = new int[6];
        FieldArithmetic.multiply(t3, h, g);

        // v = h^2 * u1
        FieldArithmetic.multiply(t3, u1, t3);

        // g = -h^3
        if (NatMath.isZero(g)) {
            // Subtracting a zero g from PRIME would leave PRIME itself, so zero is kept as zero
            // instead.
            g[0] = 0;
            g[1] = 0;
            g[2] = 0;
            g[3] = 0;
            g[4] = 0;
            g[5] = 0;
        } else {
            NatMath.subtract(FieldArithmetic.PRIME, g, g);
        }

        // Writes s1·g into the 12-word tempSpace. u1 may live in tempSpace, which is why v was
        // formed from it first.
        NatMath.multiplyWide(s1, g, tempSpace);

        FieldArithmetic.reduce32(NatMath.addBothTo(t3, t3, g), g);

        // X3's value is computed into t4 as r² minus g; s1 may share t4, so it had to be consumed
        // above first.
        FieldPoint X3 = new FieldPoint(t4);
        FieldArithmetic.square(t2, t4);
        FieldArithmetic.subtract(t4, g, t4);

        FieldPoint Y3 = new FieldPoint(g);
        // g = v − X3, which the wide multiply-add below scales by r and adds to s1·(−h³).
        FieldArithmetic.subtract(t3, t4, g);

        // A carry out of the wide sum, or a top word of −1 with the value not below PRIME_EXT, is
        // corrected before reduce leaves Y3's value in g.
        if ((NatMath.multiplyAddWide(g, t2, tempSpace) != 0
                || tempSpace[11] == -1 && NatMath.greaterOrEqualN(12, tempSpace, FieldArithmetic.PRIME_EXT))
                && NatMath.addTo(9, FieldArithmetic.PRIME_EXT_INV, tempSpace) != 0) {
            NatMath.incrementAt(12, 9, tempSpace);
        }
        FieldArithmetic.reduce(tempSpace, g);

        // Z3 = h·Z1·Z2, skipping any factor that is one.
        FieldPoint Z3 = new FieldPoint(h);
        if (!Z1IsOne) {
            FieldArithmetic.multiply(h, z1, h);
        }
        if (!Z2IsOne) {
            FieldArithmetic.multiply(h, z2, h);
        }

        FieldElement[] zs = {Z3};

        return new JacobianPoint(curve, X3, Y3, zs, compressed);
    }

    @Override
    public ECPoint2 twice() {
        if (isInfinity()) {
            return this;
        }

        ECCurve curve = this.curve;
        FieldPoint Y1 = (FieldPoint) this.y;
        // A point with y = 0 has a vertical tangent, so doubling it gives infinity.
        if (Y1.isZero()) {
            return curve.getInfinity();
        }

        FieldPoint X1 = (FieldPoint) this.x, Z1 = (FieldPoint) this.zs[0];

        int[] t1 = new int[6];
        int[] t2 = new int[6];

        int[] Y1_squared = new int[6];
        int[] y1 = Y1.values;
        // Y1_squared = Y1² and T = Y1⁴.
        FieldArithmetic.square(y1, Y1_squared);

        int[] T = new int[6];
        FieldArithmetic.square(Y1_squared, T);

        boolean Z1IsOne = Z1.isOne();
        int[] z1 = Z1.values;
        int[] Z1Squared;
        // When Z1 is one its square is z1 itself, which saves a squaring.
        if (!Z1IsOne) {
            FieldArithmetic.square(z1, t2);
            Z1Squared = t2;
        } else {
            Z1Squared = z1;
        }

        // t1 = X1 − Z1² and M = X1 + Z1²; their product forms the slope term M.
        FieldArithmetic.subtract(X1.values, Z1Squared, t1);

        int[] x1 = X1.values;
        int[] M = t2;
        // A carry out, or a value not below PRIME, is brought back under the modulus before M is
        // multiplied.
        if (NatMath.add(x1, Z1Squared, M) != 0 || (M[5] == -1 && NatMath.greaterOrEqual(M, FieldArithmetic.PRIME))) {
            FieldArithmetic.reduceOverflow(M);
        }

        FieldArithmetic.multiply(M, t1, M);
        FieldArithmetic.reduce32(NatMath.addBothTo(M, M, M), M);
        // Y1_squared becomes X1·Y1² scaled by a left shift, and t1 becomes a shifted Y1⁴ used for
        // Y3.
        FieldArithmetic.multiply(Y1_squared, x1, Y1_squared);
        FieldArithmetic.reduce32(NatMath.shiftUpInPlace(6, Y1_squared), Y1_squared);
        FieldArithmetic.reduce32(NatMath.shiftUpInto(6, T, t1), t1);

        FieldPoint X3 = new FieldPoint(T);
        // X3 = M² − 2·S, where S is the shifted X1·Y1² above, computed into T.
        FieldArithmetic.square(M, T);
        FieldArithmetic.subtract(T, Y1_squared, T);
        FieldArithmetic.subtract(T, Y1_squared, T);

        FieldPoint Y3 = new FieldPoint(Y1_squared);
        // Y3 = M·(S − X3) − t1, computed into Y1_squared.
        FieldArithmetic.subtract(Y1_squared, T, Y1_squared);
        FieldArithmetic.multiply(Y1_squared, M, Y1_squared);
        FieldArithmetic.subtract(Y1_squared, t1, Y1_squared);

        FieldPoint Z3 = new FieldPoint(M);
        // Z3 = 2·Y1·Z1: y1 is shifted up one bit, brought under PRIME on overflow, then multiplied
        // by z1 unless Z1 is one.
        if (NatMath.shiftUpBit(6, 0, y1, M) != 0 || (M[5] == -1 && NatMath.greaterOrEqual(M, FieldArithmetic.PRIME))) {
            FieldArithmetic.reduceOverflow(M);
        }
        if (!Z1IsOne) {
            FieldArithmetic.multiply(M, z1, M);
        }

        FieldElement[] zs = {Z3};

        return new JacobianPoint(curve, X3, Y3, zs, compressed);
    }
}
