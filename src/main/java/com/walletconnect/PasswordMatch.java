package com.walletconnect;

/** A zxcvbn pattern match (zxcvbn is not served), with the fields its date estimator reads: the year and the separator. */
public class PasswordMatch {
    /**
     * 0 until set, as for any int field; separator stays null until set.
     */
    public int year;
    public String separator;
}
