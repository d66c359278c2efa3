package com.walletconnect;

/**
 * zxcvbn's guess estimator base (zxcvbn is not served), as ExpiryScorer extends it: an estimator of
 * one pattern kind scores a match with the number of guesses it would take. (In the BouncyCastle
 * curve copies the same name stands for BC's ECFieldElement; those stay pending.)
 */
public abstract class FieldElement {
    /**
     * The pattern kind this estimator scores, fixed at construction.
     */
    public final int kind;

    public FieldElement(int kind) {
        this.kind = kind;
    }

    public abstract double score(PasswordMatch password);
}
