/*
 * Adds, doubles, double-and-adds and negates points stored as x, a stored y and one projective z.
 * Each operation builds a new point and leaves this one unchanged, and every result keeps this
 * point's withCompression flag. Points whose x is zero are handled apart in every method. add
 * calls twice when the two operands turn out equal. twicePlus calls twice and add when it cannot
 * use its single-pass formula.
 */
package com.walletconnect;

// Coordinates are kept as (x, y) with a single projective z in zs[0].
public final class CurvePoint extends ECPoint2.Arithmetic {
    /**
     * Both coordinates must be given, or both must be null; a mix of the two throws.
     */
    public CurvePoint(ECCurve curve, FieldElement x, FieldElement y, boolean withCompression) {
        super(curve, x, y);
        if ((x == null) != (y == null)) {
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        }
        this.withCompression = withCompression;
    }

    /**
     * The z array is kept as given, and every method here reads zs[0] as the point's z.
     */
    public CurvePoint(ECCurve curve, FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression) {
        super(curve, x, y, zs);
        this.withCompression = withCompression;
    }

    @Override
    public final ECPoint2 add(ECPoint2 other) {
        // Infinity is the identity, so either operand returns the other one unchanged.
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        ECCurve curve = this.curve;
        FieldElement x1 = this.x;
        boolean x1IsZero = x1.isZero();
        FieldElement x2 = other.x;
        // If this point's x is zero and the other's is too, the sum is infinity. Otherwise the
        // operands are swapped, so the call lands in the branch below that handles a zero x2.
        if (x1IsZero) {
            if (x2.isZero()) {
                return curve.getInfinity();
            }
            return other.add(this);
        }
        FieldElement z1 = this.zs[0];
        FieldElement z2 = other.getZ();
        boolean z1IsOne = z1.isOne();
        FieldElement y2 = other.y;
        FieldElement scaledX2;
        FieldElement scaledY2;
        // Each point's x and y are multiplied by the other point's z, so both share a common
        // denominator. The multiply is skipped when that z is one.
        if (!z1IsOne) {
            scaledX2 = x2.multiply(z1);
            scaledY2 = y2.multiply(z1);
        } else {
            scaledY2 = y2;
            scaledX2 = x2;
        }
        boolean z2IsOne = z2.isOne();
        FieldElement y1 = this.y;
        FieldElement scaledY1;
        if (!z2IsOne) {
            x1 = x1.multiply(z2);
            scaledY1 = y1.multiply(z2);
        } else {
            scaledY1 = y1;
        }
        FieldElement ySum = scaledY1.add(scaledY2);
        FieldElement xSum = x1.add(scaledX2);
        // Once the points are scaled, a zero xSum means their x values match. A zero ySum as well
        // means the points are equal, so they are doubled; otherwise they are inverses and the sum
        // is infinity.
        if (xSum.isZero()) {
            if (ySum.isZero()) {
                return twice();
            }
            return curve.getInfinity();
        }
        FieldElement x3;
        FieldElement y3;
        FieldElement z3;
        // When the other point has a zero x, this point is normalized to z equal to one, an affine
        // slope is used, and the result gets a z of one.
        if (x2.isZero()) {
            ECPoint2 normalized = normalize();
            FieldElement normalizedX = normalized.x;
            FieldElement normalizedY = normalized.getAffineX();
            FieldElement slope = normalizedY.add(y2).divide(normalizedX);
            x3 = FieldElementHelper.squareAndAdd(slope, slope, normalizedX);
            // A zero x3 is returned as a point whose y is the curve's b coefficient and which is
            // given no explicit z.
            if (x3.isZero()) {
                return new CurvePoint(curve, x3, curve.coefficientB, this.withCompression);
            }
            y3 = slope.multiply(normalizedX.add(x3)).add(x3).add(normalizedY).divide(x3).add(x3);
            z3 = curve.fromBigInteger(CurveConstants.ONE);
        } else {
            // This is the general projective case, built from the shared sums and from x1 and the
            // scaled x2.
            FieldElement xSumSquared = xSum.square();
            FieldElement ySumX1 = ySum.multiply(x1);
            FieldElement ySumX2 = ySum.multiply(scaledX2);
            x3 = ySumX1.multiply(ySumX2);
            if (x3.isZero()) {
                return new CurvePoint(curve, x3, curve.coefficientB, this.withCompression);
            }
            z3 = ySum.multiply(xSumSquared);
            // z3 takes z2 before y3 is computed and z1 only after it, so y3 uses a z3 that
            // includes z2 but not z1.
            if (!z2IsOne) {
                z3 = z3.multiply(z2);
            }
            y3 = ySumX2.add(xSumSquared).squarePlusProduct(z3, y1.add(z1));
            if (!z1IsOne) {
                z3 = z3.multiply(z1);
            }
        }
        return new CurvePoint(curve, x3, y3, new FieldElement[]{z3}, this.withCompression);
    }

    @Override
    public final FieldElement getAffineX() {
        boolean infinity = isInfinity();
        FieldElement y = this.y;
        if (!infinity) {
            FieldElement x = this.x;
            if (!x.isZero()) {
                FieldElement product = y.add(x).multiply(x);
                FieldElement z = this.zs[0];
                if (z.isOne()) {
                    return product;
                }
                return product.divide(z);
            }
        }
        return y;
    }

    @Override
    public final boolean hasOddY() {
        FieldElement x = this.x;
        if (x.isZero()) {
            return false;
        }
        return this.y.testBitZero() != x.testBitZero();
    }

    @Override
    public final ECPoint2 negate() {
        if (isInfinity()) {
            return this;
        }
        FieldElement x = this.x;
        if (x.isZero()) {
            return this;
        }
        FieldElement z = this.zs[0];
        return new CurvePoint(this.curve, x, this.y.add(z), new FieldElement[]{z}, this.withCompression);
    }

    @Override
    public final ECPoint2 twice() {
        if (isInfinity()) {
            return this;
        }
        ECCurve curve = this.curve;
        FieldElement x1 = this.x;
        if (x1.isZero()) {
            return curve.getInfinity();
        }
        FieldElement z1 = this.zs[0];
        boolean z1IsOne = z1.isOne();
        FieldElement z1Squared = z1IsOne ? z1 : z1.square();
        FieldElement y1 = this.y;
        FieldElement t = z1IsOne ? y1.square().add(y1) : y1.add(z1).multiply(y1);
        if (t.isZero()) {
            return new CurvePoint(curve, t, curve.coefficientB, this.withCompression);
        }
        FieldElement x3 = t.square();
        FieldElement z3 = z1IsOne ? t : t.multiply(z1Squared);
        FieldElement sumSquared = y1.add(x1).square();
        // When z1 is one, its fourth power is also one, so z1 is reused and no squaring is needed.
        FieldElement z1Fourth = !z1IsOne ? z1Squared.square() : z1;
        FieldElement y3 = sumSquared.add(t).add(z1Squared).multiply(sumSquared).add(z1Fourth).add(x3).add(z3);
        return new CurvePoint(curve, x3, y3, new FieldElement[]{z3}, this.withCompression);
    }

    @Override
    public final ECPoint2 twicePlus(ECPoint2 other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return twice();
        }
        ECCurve curve = this.curve;
        FieldElement x1 = this.x;
        // Doubling a point whose x is zero gives infinity, and infinity plus the other point is
        // just the other point.
        if (x1.isZero()) {
            return other;
        }
        FieldElement z2 = other.getZ();
        FieldElement x2 = other.x;
        if (!x2.isZero() && z2.isOne()) {
            FieldElement z1 = this.zs[0];
            FieldElement x1Squared = x1.square();
            FieldElement y1 = this.y;
            FieldElement y1Squared = y1.square();
            FieldElement z1Squared = z1.square();
            FieldElement t = y1Squared.add(y1.multiply(z1));
            FieldElement y2PlusOne = other.y.addOne();
            FieldElement a = y2PlusOne.multiply(z1Squared).add(y1Squared).multiplyPlusProduct(t, x1Squared, z1Squared);
            FieldElement x2z1Squared = x2.multiply(z1Squared);
            FieldElement b = x2z1Squared.add(t).square();
            // A zero b together with a zero a returns other.twice(); a zero b on its own gives
            // infinity.
            if (b.isZero()) {
                if (a.isZero()) {
                    return other.twice();
                }
                return curve.getInfinity();
            }
            // A zero a gives the point with y equal to b, in the same way as the zero-x3 cases in
            // add.
            if (a.isZero()) {
                return new CurvePoint(curve, a, curve.coefficientB, this.withCompression);
            }
            FieldElement x3 = a.square().multiply(x2z1Squared);
            FieldElement z3 = a.multiply(b).multiply(z1Squared);
            FieldElement y3 = a.add(b).square().multiplyPlusProduct(t, y2PlusOne, z3);
            return new CurvePoint(curve, x3, y3, new FieldElement[]{z3}, this.withCompression);
        }
        // Any other operand shape falls back to a separate doubling followed by an addition.
        return twice().add(other);
    }
}
