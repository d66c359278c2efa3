/*
 * Scores a match as max(|year − 2000|, 20) × 365.0, quadrupled for a non-empty separator; year
 * 1990 with separator "-" gives 29200.
 */
package com.walletconnect;

public final class ExpiryScorer extends FieldElement {

    public ExpiryScorer() {
        super(2);
    }

    @Override
    public double score(PasswordMatch password) {

        int expiry = Math.max(Math.abs(password.year - 2000), 20);
        double months = expiry * 365.0;

        if (password.separator != null && !password.separator.isEmpty())
            months *= 4;

        return months;
    }
}
