package com.walletconnect;

/** One step of the unrolled digit loops: adds a digit at its place value. */
public final class DigitStep {
    private DigitStep() {
    }

    /** (c + offset) * placeValue + sum; with offset -48 the char is taken as a decimal digit. */
    public static int accumulate(char c, int offset, int placeValue, int sum) {
        // For example, c '7' with offset -48, placeValue 100 and sum 5 gives 705. Overflow is not
        // checked.
        return (c + offset) * placeValue + sum;
    }
}
