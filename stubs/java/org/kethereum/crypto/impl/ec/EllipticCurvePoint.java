package org.kethereum.crypto.impl.ec;

import org.bouncycastle.math.ec.ECPoint;

/**
 * Stand-in for kethereum's org.kethereum.crypto.impl.ec.EllipticCurvePoint (kethereum is not served here):
 * a point of a BouncyCastle curve.
 */
public final class EllipticCurvePoint {
    public final ECPoint ecPoint;

    public EllipticCurvePoint(ECPoint ecPoint) {
        this.ecPoint = ecPoint;
    }
}
