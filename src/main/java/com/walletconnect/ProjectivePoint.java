/*
 * Point on a binary curve (ECPoint2.Binary) kept in projective form with one extra coordinate,
 * zs[0]. The stored y acts as a combined value L, and getAffineY recovers affine y from it. add,
 * twice and addDoubled each return a new point. They special-case infinity, points whose x is
 * zero, and Z equal to one, which skips multiplications. Every result carries the same compression
 * flag.
 */
package com.walletconnect;

public final class ProjectivePoint extends ECPoint2.Binary {

  public ProjectivePoint(ECCurve curve, FieldElement x, FieldElement y, boolean compressed) {
    super(curve, x, y);

    // Throws when exactly one coordinate is null; both null or both present are accepted.
    if ((x == null) != (y == null)) throw new IllegalArgumentException("Exactly one of the field elements is null");
    this.withCompression = compressed;
  }

  public ProjectivePoint(ECCurve curve, FieldElement x, FieldElement y, FieldElement[] zs, boolean compressed) {
    super(curve, x, y, zs);

    this.withCompression = compressed;
  }

  @Override
  public final boolean isNegative() {
    FieldElement X = this.x;
    // A zero x gives false; otherwise the result is whether the lowest bits of y and x differ.
    if (X.isZero()) {
      return false;
    }

    return y.testBitZero() != X.testBitZero();
  }

  @Override
  public final FieldElement getAffineY() {
    if (isInfinity()) {
      return y;
    }

    FieldElement Y = this.y, X = this.x;
    if (X.isZero()) {
      return Y;
    }

    // Affine y is (L + X)·X, divided by Z only when Z is not one, so a normalized point skips the
    // division.
    Y = Y.add(X).multiplyModP(X);

    FieldElement Z = zs[0];
    if (!Z.isOne()) {
      Y = Y.divide(Z);
    }

    return Y;
  }

  @Override
  public final ECPoint2 negate() {
    if (isInfinity()) {
      return this;
    }

    FieldElement X = this.x;
    // A zero-x point is returned as its own negative. Any other point keeps x and Z and gets L + Z
    // as its new y.
    if (X.isZero()) {
      return this;
    }

    FieldElement Z = zs[0];
    return new ProjectivePoint(curve, X, y.add(Z), new FieldElement[]{ Z }, withCompression);
  }

  @Override
  public final ECPoint2 add(ECPoint2 otherPoint) {
    if (isInfinity()) {
      return otherPoint;
    }
    if (otherPoint.isInfinity()) {
      return this;
    }

    ECCurve curve = this.curve;
    FieldElement X1 = x;
    FieldElement X2 = otherPoint.x;
    // A zero-x point on the left is swapped to the right, so the later zero-x branch only sees it
    // in otherPoint. Two zero-x points sum to infinity.
    if (X1.isZero()) {
      if (X2.isZero()) {
        return curve.getInfinity();
      }
      return otherPoint.add(this);
    }

    FieldElement Z1 = zs[0];

    FieldElement Z2 = otherPoint.getZ0();
    boolean Z1IsOne = Z1.isOne();

    FieldElement U2, S2;
    FieldElement Y2 = otherPoint.y;
    // U and S scale each point's x and y by the other point's Z, putting both on a common footing;
    // a Z of one skips the multiply.
    if (Z1IsOne) {
      U2 = X2;
      S2 = Y2;
    } else {
      U2 = X2.multiplyModP(Z1);
      S2 = Y2.multiplyModP(Z1);
    }

    FieldElement Y1 = y;
    FieldElement U1, S1;
    boolean Z2IsOne = Z2.isOne();
    if (Z2IsOne) {
      U1 = X1;
      S1 = Y1;
    } else {
      U1 = X1.multiplyModP(Z2);
      S1 = Y1.multiplyModP(Z2);
    }

    FieldElement A = S1.add(S2);
    FieldElement B = U1.add(U2);
    // A zero B means the x values match. If A is also zero the points coincide and the sum is a
    // doubling; otherwise they are negatives and the sum is infinity.
    if (B.isZero()) {
      return A.isZero() ? twice() : curve.getInfinity();
    }

    FieldElement X3, L3, Z3;
    // Here otherPoint has a zero x. This point is normalized, and the sum is computed from affine
    // values with slope L, giving a result with Z = 1.
    if (X2.isZero()) {
      ECPoint2 p = normalize();
      FieldElement X1n = p.x;
      FieldElement Y1n = p.getAffineY();

      FieldElement L = Y1n.add(Y2).divide(X1n);
      X3 = L.squareOnce().add(L).add(X1n).addOne();
      // A zero x is returned with y = sqrt(b), the coordinate this class uses for that point.
      // twice and addDoubled do the same.
      if (X3.isZero()) {
        return new ProjectivePoint(curve, X3, curve.b.sqrt(), withCompression);
      }

      L3 = L.multiplyModP(X1n.add(X3)).add(X3).add(Y1n).divide(X3).add(X3);
      Z3 = curve.fromBigInteger(CurveConstants.ONE);
    } else {
      // General case. Z3 starts as A·B² and is then scaled by Z2 if it is not one. L3 is computed
      // before the Z1 factor is applied to Z3.
      B = B.squareOnce();

      FieldElement AU1 = A.multiplyModP(U1);
      FieldElement AU2 = A.multiplyModP(U2);

      X3 = AU1.multiplyModP(AU2);
      if (X3.isZero()) {
        return new ProjectivePoint(curve, X3, curve.b.sqrt(), withCompression);
      }

      Z3 = A.multiplyModP(B);
      if (!Z2IsOne) {
        Z3 = Z3.multiplyModP(Z2);
      }

      L3 = AU2.add(B).multiplyPlusProduct(Z3, Y1.add(Z1));

      if (!Z1IsOne) {
        Z3 = Z3.multiplyModP(Z1);
      }
    }

    return new ProjectivePoint(curve, X3, L3, new FieldElement[] { Z3 }, withCompression);
  }

  @Override
  public final ECPoint2 twice() {
    if (isInfinity()) {
      return this;
    }

    ECCurve curve = this.curve;
    FieldElement X1 = x;
    // Doubling a zero-x point gives infinity.
    if (X1.isZero()) {
      return curve.getInfinity();
    }

    FieldElement Z1 = zs[0];
    boolean Z1IsOne = Z1.isOne();

    FieldElement Y1 = y;
    FieldElement Y1Z1 = Z1IsOne ? Y1 : Y1.multiplyModP(Z1);
    FieldElement Z1Sq = Z1IsOne ? Z1 : Z1.squareOnce();

    // T is built from y, y·Z and Z² by FieldMath.squarePlusSum; the new X is T² and the new Z is
    // T·Z².
    FieldElement T = FieldMath.squarePlusSum(Y1, Y1Z1, Z1Sq);
    if (T.isZero()) {
      return new ProjectivePoint(curve, T, curve.b.sqrt(), withCompression);
    }

    FieldElement X3 = T.squareOnce();
    FieldElement Z3 = Z1IsOne ? T : T.multiplyModP(Z1Sq);
    FieldElement L3 = (Z1IsOne ? X1 : X1.multiplyModP(Z1)).multiplyPlusProduct(T, Y1Z1).add(X3).add(Z3);

    return new ProjectivePoint(curve, X3, L3, new FieldElement[] { Z3 }, withCompression);
  }

  /**
   * Returns twice this point plus otherPoint. The fallbacks below reach the same result through
   * twice() and add().
   */
  @Override
  public final ECPoint2 addDoubled(ECPoint2 otherPoint) {
    if (isInfinity()) {
      return otherPoint;
    }
    if (otherPoint.isInfinity()) {
      return twice();
    }

    ECCurve curve = this.curve;
    FieldElement X1 = x;
    // A zero-x point doubles to infinity, so the sum is just otherPoint.
    if (X1.isZero()) {
      return otherPoint;
    }

    FieldElement Z2 = otherPoint.getZ0();
    FieldElement X2 = otherPoint.x;
    // The merged formula needs otherPoint to have a nonzero x and a Z of one; otherwise the code
    // falls back to twice().add(otherPoint).
    if (X2.isZero() || !Z2.isOne()) {
      return twice().add(otherPoint);
    }

    FieldElement Z1 = zs[0];

    FieldElement X1Sq = X1.squareOnce();
    FieldElement L1 = y;
    FieldElement L1Sq = L1.squareOnce();
    FieldElement Z1Sq = Z1.squareOnce();
    FieldElement L1Z1 = L1.multiplyModP(Z1);
    FieldElement T = Z1Sq.add(L1Sq).add(L1Z1);

    FieldElement L2 = otherPoint.y;
    FieldElement A = L2.multiplyModP(Z1Sq).add(L1Sq).squarePlusProduct(T, X1Sq, Z1Sq);

    FieldElement X2Z1Sq = X2.multiplyModP(Z1Sq);
    FieldElement B = X2Z1Sq.add(T).squareOnce();

    // A zero B gives otherPoint doubled when A is also zero, and infinity otherwise.
    if (B.isZero()) {
      return A.isZero() ? otherPoint.twice() : curve.getInfinity();
    }

    if (A.isZero()) {
      return new ProjectivePoint(curve, A, curve.b.sqrt(), withCompression);
    }

    FieldElement X3 = A.squareOnce().multiplyModP(X2Z1Sq);
    FieldElement Z3 = A.multiplyModP(B).multiplyModP(Z1Sq);
    FieldElement L3 = A.add(B).squareOnce().squarePlusProduct(T, L2.addOne(), Z3);

    return new ProjectivePoint(curve, X3, L3, new FieldElement[] { Z3 }, withCompression);
  }
}
