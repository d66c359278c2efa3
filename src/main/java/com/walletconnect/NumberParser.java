/*
 * Parses numeric text, taking hand-written fast paths where the input is short enough and handing
 * everything else to the standard Java parsers. parseInt and parseLong scan short decimal strings
 * digit by digit, falling back to Integer.parseInt or Long.parseLong on anything unusual.
 * parseDigits and parseLongDigits build values from char arrays. parseDouble and parseFloat can
 * use a bit-level decoder instead of the JDK parser.
 */
package com.walletconnect;

import java.math.BigInteger;

public final class NumberParser {
    public static final String MAX_VALUE_STRING = String.valueOf(Long.MAX_VALUE);
    public static final String MIN_VALUE_DIGITS = String.valueOf(Long.MIN_VALUE).substring(1);

    public static double parseDouble(String str, boolean useFastParser) {
        if (useFastParser) {
            DoubleDecoder decoder = DoubleDecoderHolder.decoder;
            int len = str.length();
            long bits = DoubleDecoderHolder.decoder.decodeBits(len, str);
            // decodeBits signals failure with -1, which becomes a NumberFormatException. A null
            // str fails earlier, at str.length().
            if (bits == -1) {
                throw new NumberFormatException("Illegal input");
            }
            return Double.longBitsToDouble(bits);
        }
        return Double.parseDouble(str);
    }

    public static float parseFloat(String str, boolean useFastParser) {
        if (useFastParser) {
            FloatDecoder decoder = FloatDecoderHolder.decoder;
            int len = str.length();
            long bits = FloatDecoderHolder.decoder.decodeBits(len, str);
            if (bits == -1) {
                throw new NumberFormatException("Illegal input");
            }
            // The float decoder returns its 32-bit pattern in a long, and the cast keeps the low
            // 32 bits for intBitsToFloat.
            return Float.intBitsToFloat((int) bits);
        }
        return Float.parseFloat(str);
    }

    public static BigInteger parseBigInteger(String value) {
        // Strings longer than 1250 characters go through ListUtil.parseBigDecimal and are
        // truncated to an integer by toBigInteger. Shorter ones use the BigInteger constructor.
        if (value.length() > 1250) {
            return ListUtil.parseBigDecimal(value).toBigInteger();
        }
        return new BigInteger(value);
    }

    public static int parseInt(String value) {
        char c;
        boolean neg;
        int offset;
        int len = value.length();
        // value must be non-empty, because charAt(0) throws StringIndexOutOfBoundsException on an
        // empty string.
        char charAt = value.charAt(0);
        if (charAt == '-') {
            neg = true;
        } else {
            neg = false;
        }
        if (neg) {
            // At most 9 digits are scanned on this path: a negative input of up to 10 characters,
            // or a non-negative one of up to 9. The result is therefore at most 999,999,999 and
            // cannot overflow an int. A lone "-" and longer inputs go to Integer.parseInt.
            if (len == 1 || len > 10) {
                return Integer.parseInt(value);
            }
            offset = 2;
            c = value.charAt(1);
        } else if (len > 9) {
            return Integer.parseInt(value);
        } else {
            offset = 1;
            c = charAt;
        }


        char ch = c;

        // Any non-digit, including a leading '+', falls back to Integer.parseInt, which decides
        // whether the text is valid.
        if (ch > '9' || ch < '0') {
            return Integer.parseInt(value);
        }
        // Example "-123": offset starts at 2 with c as '1', so num runs 1, 12, 123, and the sign
        // then gives -123.
        int num = ch - '0';
        if (offset < len) {
            char ch2 = value.charAt(offset);
            offset++;

            if (ch2 > '9' || ch2 < '0') {
                return Integer.parseInt(value);
            }
            num = (num * 10) + (ch2 - '0');

            if (offset < len) {
                char ch3 = value.charAt(offset);

                offset++;

                if (ch3 > '9' || ch3 < '0') {
                    return Integer.parseInt(value);
                }
                num = (num * 10) + (ch3 - '0');
                if (offset < len) {
                    do {
                        char ch4 = value.charAt(offset);
                        offset++;
                        if (ch4 > '9' || ch4 < '0') {
                            return Integer.parseInt(value);
                        }
                        num = (num * 10) + (ch4 - '0');
                    } while (offset < len);
                }
            }
        }
        return neg ? -num : num;
    }

    public static int parseDigits(char[] digits, int start, int len) {
        // A leading '+' is skipped by moving start forward and shortening len. A '-' is not
        // treated as a sign.
        if (len > 0 && digits[start] == '+') {
            start++;
            len--;
        }
        int num = digits[(start + len) - 1] - '0';
        // Cases have no break, so entering at len runs every lower case down to 2. Each case
        // passes one character, -48 (minus the code of '0') and that digit's place value to
        // DigitStep.accumulate, with num starting as the last digit. Example "123": num starts at
        // 3, case 3 passes '1' with 100, and case 2 passes '2' with 10. Lengths above 9 reach
        // default and return only the last digit's value.
        switch (len) {
            case 9:
                int start2 = start + 1;
                num = DigitStep.accumulate(digits[start], -48, 100000000, num);
                start = start2;
            case 8:
                int start3 = start + 1;
                num = DigitStep.accumulate(digits[start], -48, 10000000, num);
                start = start3;
            case 7:
                int start4 = start + 1;
                num = DigitStep.accumulate(digits[start], -48, 1000000, num);
                start = start4;
            case 6:
                int start5 = start + 1;
                num = DigitStep.accumulate(digits[start], -48, 100000, num);
                start = start5;
            case 5:
                int start6 = start + 1;
                num = DigitStep.accumulate(digits[start], -48, 10000, num);
                start = start6;
            case 4:
                int start7 = start + 1;
                num = DigitStep.accumulate(digits[start], -48, 1000, num);
                start = start7;
            case 3:
                int start8 = start + 1;
                num = DigitStep.accumulate(digits[start], -48, 100, num);
                start = start8;
            case 2:
                return DigitStep.accumulate(digits[start], -48, 10, num);
            default:
                return num;
        }
    }

    public static long parseLong(String value) {
        // Inputs of up to 9 characters hold at most 9 digits, so parseInt handles them and the
        // result widens to long. Longer strings use Long.parseLong.
        if (value.length() <= 9) {
            return parseInt(value);
        }
        return Long.parseLong(value);
    }

    public static long parseLongDigits(char[] ch, int off, int len) {
        // Splits the run into a high part of len - 9 digits and a low part of the last 9. The long
        // literal makes the multiplication long, so scaling cannot overflow an int. Example
        // 12345678901: high part 12, low part 345678901. The high part must be 1 to 9 digits, so
        // len must be 10 to 18.
        int len1 = len - 9;
        return (parseDigits(ch, off, len1) * 1000000000L) + parseDigits(ch, off + len1, 9);
    }
}
