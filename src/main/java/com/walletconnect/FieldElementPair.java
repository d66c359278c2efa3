/*
 * Pairs a field element with the polynomial that defines its extension field. Equality, hashing
 * and the scaled size all combine the two parts, so equal values over different polynomials are
 * distinct.
 */
package com.walletconnect;

import java.math.BigInteger;

public final class FieldElementPair implements ExtensionField {
    public final FieldPolynomial domain;
    public final FieldElement value;

    public FieldElementPair(PrimeFieldElement value, FieldPolynomial domain) {
        this.value = value;
        this.domain = domain;
    }

    @Override
    public final int hashCode() {
        // The domain hash is rotated by 16 bits so that equal hashes for the value and the domain
        // do not XOR to zero.
        return this.value.hashCode() ^ Integer.rotateLeft(this.domain.hashCode(), 16);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FieldElementPair)) {
            return false;
        } else {
            FieldElementPair pair = (FieldElementPair)other;
            FieldElement ownValue = this.value;
            FieldElement otherValue = pair.value;
            return ownValue.equals(otherValue) && this.domain.equals(pair.domain);
        }
    }

    @Override
    public final FieldPolynomial getDomain() {
        return domain;
    }

    @Override
    public final BigInteger toBigInteger() {
        return this.value.getBigValue();
    }

    @Override
    public final int scaledSize() {
        // Multiplies the value by the last exponent of the domain. For example, value 3 with
        // exponents {1, 5} gives 15. An empty exponent array throws
        // ArrayIndexOutOfBoundsException.
        return value.getIntValue() * domain.exponents[domain.exponents.length - 1];
    }
}
