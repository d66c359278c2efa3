/*
 * Element of the prime field whose modulus is MODULUS, stored as eight 32-bit limbs with limbs[0]
 * least significant. Each operation writes a fresh eight-limb array and wraps it. Sums that carry
 * or land at or above FieldConstants.P are pulled back with add33To; negation subtracts from P.
 * Products and squares go through FieldConstants, and inversion goes through NatMath.invert.
 * Operands are cast to Secp256k1FieldElement, so any other FieldElement type throws
 * ClassCastException.
 */
package com.walletconnect;

import java.math.BigInteger;

public final class Secp256k1FieldElement
    extends FieldElement
{
    public static final BigInteger MODULUS = Secp256k1Curve.Q;

    public final int[] limbs;

    public Secp256k1FieldElement(BigInteger x)
    {
        super(7);
        // Only 0 ≤ x < MODULUS is accepted; a null, negative or too-large value throws
        // IllegalArgumentException.
        if (x == null || x.signum() < 0 || x.compareTo(MODULUS) >= 0)
        {
            throw new IllegalArgumentException("x value invalid for SecP256K1FieldElement");
        }

        this.limbs = NatMath.fromBigInteger(x);
        // The full comparison with P runs only when the top limb is all ones; a value at or above
        // P then has P subtracted in place.
        if (limbs[7] == -1 && NatMath.gte(limbs, FieldConstants.P))
        {
            NatMath.subFrom(FieldConstants.P, limbs);
        }
    }

    public Secp256k1FieldElement()
    {
        super(7);
        this.limbs = new int[8];
    }

    public Secp256k1FieldElement(int[] limbs)
    {
        super(7);
        // The array is kept as given, not copied, so later writes by the caller change this
        // element. The other methods read eight limbs from it.
        this.limbs = limbs;
    }

    @Override
    public final boolean testBitZero()
    {
        return (limbs[0] & 1) == 1;
    }

    @Override
    public final BigInteger toBigInteger()
    {
        return NatMath.toBigInteger(this.limbs);
    }

    @Override
    public final int getFieldSize()
    {
        // This is the bit length of MODULUS, the same for every element.
        return MODULUS.bitLength();
    }

    @Override
    public final FieldElement add(FieldElement b)
    {
        int[] z = new int[8];
        int[] other = ((Secp256k1FieldElement) b).limbs;
        // A carry out of the top limb, or a sum at or above P when the top limb is all ones,
        // triggers add33To with the fixed constant to bring z back into range.
        if (NatMath.add(this.limbs, other, z) != 0 || (z[7] == -1 && NatMath.gte(z, FieldConstants.P)))
        {
            NatMath.add33To(8, 977, z);
        }
        return new Secp256k1FieldElement(z);
    }

    @Override
    public final FieldElement addOne()
    {
        int[] z = new int[8];
        // This uses the same reduction as add, applied to x + 1.
        if (NatMath.inc(8, limbs, z) != 0 || (z[7] == -1 && NatMath.gte(z, FieldConstants.P)))
        {
            NatMath.add33To(8, 977, z);
        }
        return new Secp256k1FieldElement(z);
    }

    @Override
    public final FieldElement divide(FieldElement b)
    {
        int[] z = new int[8];
        // b is inverted into z, then z is multiplied in place by this value.
        NatMath.invert(FieldConstants.P, ((Secp256k1FieldElement) b).limbs, z);
        FieldConstants.multiply(z, limbs, z);
        return new Secp256k1FieldElement(z);
    }

    @Override
    public final FieldElement invert()
    {
        int[] z = new int[8];
        NatMath.invert(FieldConstants.P, limbs, z);
        return new Secp256k1FieldElement(z);
    }

    @Override
    public final FieldElement multiplyModP(FieldElement b)
    {
        int[] z = new int[8];
        FieldConstants.multiply(this.limbs, ((Secp256k1FieldElement) b).limbs, z);
        return new Secp256k1FieldElement(z);
    }

    @Override
    public final FieldElement negate()
    {
        int[] z = new int[8];
        // Zero stays zero instead of becoming P - 0, which would fall outside the reduced range.
        if (NatMath.isZero(limbs))
        {
            NatMath.zero(z);
        }
        else
        {
            NatMath.sub(FieldConstants.P, limbs, z);
        }
        return new Secp256k1FieldElement(z);
    }

    @Override
    public final boolean isOne()
    {
        return NatMath.isOne(limbs);
    }

    @Override
    public final boolean isZero()
    {
        return NatMath.isZero(limbs);
    }

    @Override
    public final FieldElement sqrt()
    {
        /*
         * Square root through a fixed chain of squarings and multiplications;
         * null when the element has no square root.
         */

        int[] x = this.limbs;
        // Zero and one are their own square roots and are returned unchanged.
        if (NatMath.isZero(x) || NatMath.isOne(x))
        {
            return this;
        }

        // Each buffer holds the input raised to a growing exponent. Runs of squarings extend the
        // exponent, and each multiplication folds in an earlier buffer.
        int[] x2 = new int[8];
        FieldConstants.square(x, x2);
        FieldConstants.multiply(x2, x, x2);

        int[] x3 = new int[8];
        FieldConstants.square(x2, x3);
        FieldConstants.multiply(x3, x, x3);

        int[] x6 = new int[8];
        FieldConstants.squareN(3, x3, x6);
        FieldConstants.multiply(x6, x3, x6);
        FieldConstants.squareN(3, x6, x6);
        FieldConstants.multiply(x6, x3, x6);
        FieldConstants.squareN(2, x6, x6);
        FieldConstants.multiply(x6, x2, x6);

        int[] x11 = new int[8];
        FieldConstants.squareN(11, x6, x11);
        FieldConstants.multiply(x11, x6, x11);

        int[] x22 = new int[8];
        FieldConstants.squareN(22, x11, x22);
        FieldConstants.multiply(x22, x11, x22);

        int[] x44 = new int[8];
        FieldConstants.squareN(44, x22, x44);
        FieldConstants.multiply(x44, x22, x44);

        int[] x88 = new int[8];
        FieldConstants.squareN(88, x44, x88);
        FieldConstants.multiply(x88, x44, x88);

        int[] x176 = new int[8];
        FieldConstants.squareN(44, x88, x176);
        FieldConstants.multiply(x176, x22, x176);

        int[] x220 = new int[8];
        FieldConstants.squareN(3, x176, x220);
        FieldConstants.multiply(x220, x3, x220);
        FieldConstants.squareN(23, x220, x220);
        FieldConstants.multiply(x220, x11, x220);
        FieldConstants.squareN(6, x220, x220);
        FieldConstants.multiply(x220, x2, x220);
        FieldConstants.squareN(2, x220, x220);

        // x2's buffer is reused for the check because x2 is last read in the chain just above.
        int[] x222 = x2;
        FieldConstants.square(x220, x222);

        // x220 is returned only if squaring it reproduces the input exactly.
        return NatMath.eq(x, x222) ? new Secp256k1FieldElement(x220) : null;
    }

    @Override
    public final FieldElement squareOnce() {
        int[] x = this.limbs;
        int[] z = new int[8];
        FieldConstants.square(x, z);
        return new Secp256k1FieldElement(z);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof Secp256k1FieldElement))
        {
            return false;
        }
        Secp256k1FieldElement o = (Secp256k1FieldElement)other;
        // Equality compares the eight limbs only, since every instance shares the same modulus.
        return NatMath.eq(limbs, o.limbs);
    }

    @Override
    public final int hashCode()
    {
        // MODULUS is common to all instances, so the hash varies only with the limbs, which is
        // consistent with equals.
        return MODULUS.hashCode() ^ IntArrays.hashCode(8, limbs);
    }
}
