/*
 * Element of the P-384 prime field, stored as twelve 32-bit words. Each arithmetic call allocates
 * a fresh array and returns a new element, leaving this one unchanged. Sums are brought back below
 * P with addPInvTo, and products, squares and inverses go through P384Field and NatArithmetic.
 * sqrt uses a fixed chain of squarings and multiplications.
 */
package com.walletconnect;

import java.math.BigInteger;

public final class P384FieldElement extends FieldElement {
    public static final BigInteger Q = P384Curve.Q;
    /**
     * Twelve words give 384 bits, with x[0] as the least significant word, as testBitZero relies
     * on.
     */
    public final int[] x;

    public P384FieldElement() {
        super(7);
        this.x = new int[12];
    }

    public P384FieldElement(BigInteger value) {
        super(7);
        // Only values in the range 0 to Q-1 are accepted, and null or negative input throws.
        if (value == null || value.signum() < 0 || value.compareTo(Q) >= 0) {
            throw new IllegalArgumentException("x value invalid for SecP384R1FieldElement");
        }
        int[] z = NatArithmetic.fromBigInteger(value, 384);
        // A value can be at least P only when its top word is all ones, so the full comparison
        // runs only then and subtracts P once.
        if (z[11] == -1) {
            int[] p = P384Field.P;
            if (NatArithmetic.greaterOrEqual(12, z, p)) {
                NatArithmetic.subtractFrom(12, p, z);
            }
        }
        this.x = z;
    }

    public P384FieldElement(int[] x) {
        super(7);
        // The given array is stored as is, so later changes to it change this element.
        this.x = x;
    }

    @Override
    public final FieldElement add(FieldElement fieldElement) {
        int[] z = new int[12];
        // Reduce when the 384-bit add carries out, or when the sum fits but is still at least P.
        // Example: if the sum overflows, the carry is nonzero and addPInvTo brings it back into
        // range.
        if (NatArithmetic.add(12, this.x, ((P384FieldElement) fieldElement).x, z) != 0 || (z[11] == -1 && NatArithmetic.greaterOrEqual(12, z, P384Field.P))) {
            P384Field.addPInvTo(z);
        }
        return new P384FieldElement(z);
    }

    @Override
    public final FieldElement addOne() {
        int[] z = new int[12];
        // Same reduction rule as add, applied to x plus one.
        if (NatArithmetic.increment(12, this.x, z) != 0 || (z[11] == -1 && NatArithmetic.greaterOrEqual(12, z, P384Field.P))) {
            P384Field.addPInvTo(z);
        }
        return new P384FieldElement(z);
    }

    @Override
    public final FieldElement divide(FieldElement fieldElement) {
        int[] z = new int[12];
        // Division is done as multiplication by the inverse of the divisor.
        NatArithmetic.invert(P384Field.P, ((P384FieldElement) fieldElement).x, z);
        P384Field.multiply(z, this.x, z);
        return new P384FieldElement(z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof P384FieldElement)) {
            return false;
        }
        P384FieldElement other = (P384FieldElement) obj;
        return NatArithmetic.areEqual(12, this.x, other.x);
    }

    @Override
    public final int getFieldSize() {
        // The bit length of Q, which is 384 for this field.
        return Q.bitLength();
    }

    @Override
    public final int hashCode() {
        // Mixes a constant with the word hash, so elements that are equal by their words hash the
        // same.
        return Q.hashCode() ^ IntArrays.hashCode(12, this.x);
    }

    @Override
    public final FieldElement invert() {
        int[] z = new int[12];
        NatArithmetic.invert(P384Field.P, this.x, z);
        return new P384FieldElement(z);
    }

    @Override
    public final boolean isOne() {
        return NatArithmetic.isOne(12, this.x);
    }

    @Override
    public final boolean isZero() {
        return NatArithmetic.isZero(12, this.x);
    }

    @Override
    public final FieldElement multiply(FieldElement fieldElement) {
        int[] z = new int[12];
        int[] y = ((P384FieldElement) fieldElement).x;
        int[] x = this.x;
        P384Field.multiply(x, y, z);
        return new P384FieldElement(z);
    }

    @Override
    public final FieldElement negate() {
        int[] z = new int[12];
        int[] x = this.x;
        // Zero maps to zero, because P minus 0 would give P, which is outside the reduced range.
        if (NatArithmetic.isZero(12, x)) {
            for (int i = 0; i < 12; i++) {
                z[i] = 0;
            }
        } else {
            NatArithmetic.subtract(12, P384Field.P, x, z);
        }
        return new P384FieldElement(z);
    }

    @Override
    public final FieldElement sqrt() {
        int[] x = this.x;
        // 0 and 1 are their own square roots, so the chain is skipped.
        if (NatArithmetic.isZero(12, x) || NatArithmetic.isOne(12, x)) {
            return this;
        }
        int[] t1 = new int[12];
        int[] t2 = new int[12];
        int[] t3 = new int[12];
        int[] t4 = new int[12];
        // Fixed addition chain that raises x to a constant power, reusing t1 to t4 as intermediate
        // powers. The candidate root ends in t1, and its square ends in t2.
        P384Field.square(x, t1);
        P384Field.multiply(t1, x, t1);
        P384Field.squareN(2, t1, t2);
        P384Field.multiply(t2, t1, t2);
        P384Field.square(t2, t2);
        P384Field.multiply(t2, x, t2);
        P384Field.squareN(5, t2, t3);
        P384Field.multiply(t3, t2, t3);
        P384Field.squareN(5, t3, t4);
        P384Field.multiply(t4, t2, t4);
        P384Field.squareN(15, t4, t2);
        P384Field.multiply(t2, t4, t2);
        P384Field.squareN(2, t2, t3);
        P384Field.multiply(t1, t3, t1);
        P384Field.squareN(28, t3, t3);
        P384Field.multiply(t2, t3, t2);
        P384Field.squareN(60, t2, t3);
        P384Field.multiply(t3, t2, t3);
        P384Field.squareN(120, t3, t2);
        P384Field.multiply(t2, t3, t2);
        P384Field.squareN(15, t2, t2);
        P384Field.multiply(t2, t4, t2);
        P384Field.squareN(33, t2, t2);
        P384Field.multiply(t2, t1, t2);
        P384Field.squareN(64, t2, t2);
        P384Field.multiply(t2, x, t2);
        P384Field.squareN(30, t2, t1);
        P384Field.square(t1, t2);
        // If the candidate squared does not give back x, x has no root and null is returned.
        return NatArithmetic.areEqual(12, x, t2) ? new P384FieldElement(t1) : null;
    }

    @Override
    public final FieldElement square() {
        int[] z = new int[12];
        P384Field.square(this.x, z);
        return new P384FieldElement(z);
    }

    @Override
    public final boolean testBitZero() {
        // Parity comes from the lowest bit of the least significant word.
        return (this.x[0] & 1) == 1;
    }

    @Override
    public final BigInteger toBigInteger() {
        return NatArithmetic.toBigInteger(12, this.x);
    }
}
