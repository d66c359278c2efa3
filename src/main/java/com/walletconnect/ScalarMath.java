/*
 * Computes the elliptic-curve sum of two scalar multiples at once from their signed-digit
 * expansions, using Bouncy Castle points. The two digit arrays are walked together from the top
 * digit down, and the doublings they share are applied once to a single accumulator.
 */
package com.walletconnect;

import org.bouncycastle.math.ec.ECPoint;

public final class ScalarMath {

    /**
     * Consumes two tables and two signed-digit arrays and returns the accumulated product-sum
     * group element. Tables are indexed by odd magnitude: positive tables for regular digits and
     * negative tables for negated digits.
     */
    public static ECPoint sumSignedDigits(ECPoint[] tableA, ECPoint[] negTableA, byte[] digitsA, ECPoint[] tableB, ECPoint[] negTableB, byte[] digitsB) {
        int maxSize = Math.max(digitsA.length, digitsB.length);
        // The curve's point at infinity is the identity, and every sum starts from it. An empty
        // tableA throws ArrayIndexOutOfBoundsException here.
        ECPoint infinity = tableA[0].getCurve().getInfinity();
        ECPoint sum = infinity;
        int doublesSinceLastAdd = 0;
        for (int i = maxSize - 1; i >= 0; i--) {
            // A shorter digit array counts as zero at its missing high positions.
            byte digitA = i < digitsA.length ? digitsA[i] : 0;
            byte digitB = i < digitsB.length ? digitsB[i] : 0;
            // The OR is nonzero exactly when at least one of the two digits is nonzero, so it
            // serves only as the skip test.
            byte digit = (byte) (digitA | digitB);
            if (digit == 0) {
                // A zero position only owes a doubling, and a run of them is applied later as one
                // timesPow2 call.
                doublesSinceLastAdd++;
                continue;
            }
            ECPoint precomputedPoint;
            if (digitA != 0) {
                ECPoint[] tableUsed = digitA < 0 ? negTableA : tableA;
                // Odd digit d is stored at index |d|>>>1. For example, digit -5 picks negTableA[2]
                // and digit 1 picks tableA[0].
                ECPoint point = tableUsed[Math.abs(digitA) >>> 1];
                precomputedPoint = infinity.add(point);
            } else {
                precomputedPoint = infinity;
            }
            if (digitB != 0) {
                ECPoint[] tableUsed = digitB < 0 ? negTableB : tableB;
                ECPoint point = tableUsed[Math.abs(digitB) >>> 1];
                precomputedPoint = precomputedPoint.add(point);
            }
            if (doublesSinceLastAdd > 0) {
                sum = sum.timesPow2(doublesSinceLastAdd);
                doublesSinceLastAdd = 0;
            }
            // twicePlus gives 2*sum + precomputedPoint, which applies this position's doubling
            // together with its addition.
            sum = sum.twicePlus(precomputedPoint);
        }
        if (doublesSinceLastAdd > 0) {
            // Doublings still owed for zero digits at the lowest positions are applied here.
            sum = sum.timesPow2(doublesSinceLastAdd);
        }
        return sum;
    }
}
