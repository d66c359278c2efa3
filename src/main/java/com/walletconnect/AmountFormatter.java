package com.walletconnect;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * Amount text of the trade and market screens: numbers cut to a coin's precision step (e.g.
 * "0.01") and grouped by thousands; rial/toman amounts (highDenomination) are whole numbers. The
 * callers pass the value kind (amount or price) under three enum names; it does not change the
 * text.
 */
public final class AmountFormatter {
    private AmountFormatter() {
    }

    /**
     * precision is parsed only when highDenomination is false; a null or non-numeric step then
     * throws.
     */
    public static String format(double value, String precision, Enum<?> kind, boolean highDenomination) {
        int decimals = 0;
        if (!highDenomination) {
            // stripTrailingZeros makes "0.0100" count as 2 places; a step like "10" has scale -1,
            // which is clamped to 0.
            decimals = Math.max(0, new BigDecimal(precision).stripTrailingZeros().scale());
        }
        StringBuilder pattern = new StringBuilder("#,##0");
        if (decimals > 0) {
            pattern.append('.');
            for (int i = 0; i < decimals; i++) {
                // '#' drops trailing zeros, so 1.50 with step "0.01" gives "1.5", not "1.50".
                pattern.append('#');
            }
        }
        // US symbols keep '.' and ',' whatever the device locale is.
        DecimalFormat decimalFormat = new DecimalFormat(pattern.toString(), new DecimalFormatSymbols(Locale.US));
        // DOWN truncates toward zero: 1.239 with step "0.01" gives "1.23", and -1.239 gives
        // "-1.23".
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        // The double's shortest string keeps 0.29 as 0.29. The raw double lies just below it, and
        // DOWN would show 0.28. NaN or infinity throws NumberFormatException.
        return decimalFormat.format(new BigDecimal(String.valueOf(value)));
    }

    public static String formatAmount(double value, String precision, Enum<?> kind, boolean highDenomination) {
        return format(value, precision, kind, highDenomination);
    }

    /** Whole-number grouping of a parsed amount, e.g. 1234567.8 gives "1,234,567". */
    public static String format(BigDecimal value) {
        DecimalFormat decimalFormat = new DecimalFormat("#,##0", new DecimalFormatSymbols(Locale.US));
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        return decimalFormat.format(value);
    }

    public static BigDecimal parse(String text) {
        return new BigDecimal(normalize(text));
    }

    /** Persian/Arabic digits and separators to ASCII, grouping commas dropped: "۱٬۲۳۴٫۵" gives "1234.5". */
    public static String normalize(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Digits U+06F0 to U+06F9 and U+0660 to U+0669 map by offset, e.g. U+06F3 to '3'. Any
            // other character is kept, so a letter makes parse throw.
            if (c >= '\u06F0' && c <= '\u06F9') {
                builder.append((char) ('0' + (c - '\u06F0')));
            } else if (c >= '\u0660' && c <= '\u0669') {
                builder.append((char) ('0' + (c - '\u0660')));
            } else if (c == '\u066B') {
                builder.append('.');
            } else if (c != ',' && c != '\u066C') {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /** As ExchangeFragment.parseAmount: commas dropped, "" or "." gives 0, rial amounts times 10. */
    public static double parseAmount(String amount, String currency) {
        // Only ASCII commas are dropped; Persian digits are not converted here.
        String clean = amount.replace(",", "");
        double value = 0.0;
        if (clean.isEmpty() || clean.equals(".")) {
            return value;
        }
        try {
            // parse reads the leading number, so "12abc" gives 12. Text with no leading number
            // leaves value at 0.
            value = NumberFormat.getInstance(Locale.ENGLISH).parse(clean).doubleValue();
        } catch (ParseException e) {
        }
        // The match is case-sensitive, so "IRT" is not scaled; "1500" in irt gives 15000.0.
        if (currency.equals("irt") || currency.equals("rls")) {
            value *= 10;
        }
        return value;
    }

    // Used by the exchange screen (ExchangeFragment).

    /** Decimal places a precision step allows: "0.01" gives 2; rial/toman amounts get none. */
    public static int decimals(String precision, Enum<?> kind, boolean highDenomination) {
        if (highDenomination) {
            return 0;
        }
        return Math.max(0, new BigDecimal(precision).stripTrailingZeros().scale());
    }

    /** value cut to maxDecimals decimals and grouped by thousands; the precision step is not used. */
    public static String format(double value, int maxDecimals, String precision) {
        StringBuilder pattern = new StringBuilder("#,##0");
        if (maxDecimals > 0) {
            pattern.append('.');
            for (int i = 0; i < maxDecimals; i++) {
                pattern.append('#');
            }
        }
        DecimalFormat decimalFormat = new DecimalFormat(pattern.toString(), new DecimalFormatSymbols(Locale.US));
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        return decimalFormat.format(new BigDecimal(String.valueOf(value)));
    }

    /** One precision step as a number: "0.001" gives 0.001 (the trade screen's + button). */
    public static double increment(String precision) {
        return new BigDecimal(precision).doubleValue();
    }
}
