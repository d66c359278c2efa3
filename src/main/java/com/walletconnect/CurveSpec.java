/*
 * Contract for a curve type that exposes a base point and a big integer, and builds points from
 * coordinates or encoded bytes.
 */
package com.walletconnect;

import java.math.BigInteger;

import org.kethereum.crypto.impl.ec.EllipticCurvePoint;

public interface CurveSpec {

    EllipticCurvePoint getG();

    BigInteger getN();

    EllipticCurvePoint createPoint(BigInteger x,BigInteger y);
    EllipticCurvePoint decodePoint(byte[] array);
}
