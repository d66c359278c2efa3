package com.walletconnect;

import java.math.BigInteger;
import kotlin.Lazy;
import kotlin.LazyKt;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.kethereum.crypto.impl.ec.EllipticCurvePoint;

/** kethereum's CryptoAPI.curve: the secp256k1 curve, made on first use, handing on to BouncyCastle. */
public final class CurveSpecDefaults {
    /**
     * Kotlin's lazy is synchronized by default, so the secp256k1 parameters are looked up once
     * even when threads race for them.
     */
    public static final Lazy<CurveSpec> lazyDefault = LazyKt.lazy(() -> {
        X9ECParameters params = CustomNamedCurves.getByName("secp256k1");
        return new CurveSpec() {
            @Override
            public EllipticCurvePoint getG() {
                // Each call gives a new wrapper around the same BouncyCastle generator point.
                return new EllipticCurvePoint(params.getG());
            }

            @Override
            public BigInteger getN() {
                return params.getN();
            }

            @Override
            public EllipticCurvePoint createPoint(BigInteger x, BigInteger y) {
                return new EllipticCurvePoint(params.getCurve().createPoint(x, y));
            }

            @Override
            public EllipticCurvePoint decodePoint(byte[] array) {
                // Accepts SEC 1 encodings, either compressed (33 bytes) or uncompressed (65
                // bytes). Bytes that are not a point on the curve throw IllegalArgumentException.
                return new EllipticCurvePoint(params.getCurve().decodePoint(array));
            }
        };
    });

    private CurveSpecDefaults() {
    }
}
