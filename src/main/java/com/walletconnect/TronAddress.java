/*
 * Address ABI value stored as a number built with 160 as its width argument. It accepts Base58
 * text starting with T or hex text, and toString always prints it back as Base58 with a 0x41 first
 * byte. Equality compares the stored numbers' values.
 */
package com.walletconnect;

import java.math.BigInteger;
import java.util.Arrays;

public final class TronAddress implements AbiType<String> {

    public final FixedPointNumber address;

    static {
        new FixedPointNumber(BigInteger.ZERO, 160);
    }

    public TronAddress(String str) {
        FixedPointNumber number;
        BigInteger bigInteger;
        String strSubstring;
        if (str.startsWith("T")) {
            // Base58 form: drop the 0x41 prefix byte and keep the 20 address bytes
            byte[] bytes = Arrays.copyOfRange(Base58.decode(str), 1, 21);
            // Signum 1 reads the bytes as unsigned, so a leading byte of 0x80 or more does not
            // give a negative value.
            bigInteger = new BigInteger(1, bytes);
        } else {
            // A leading 41 is removed before any hex prefix is stripped, so 41 followed by 40 hex
            // digits and the same 40 digits alone give the same value.
            if (str.startsWith("41")) {
                strSubstring = str.substring(2);
            } else {
                strSubstring = str;
            }
            String hex = HexCodec.stripHexPrefix(strSubstring);
            bigInteger = new BigInteger(hex, 16);
        }
        number = new FixedPointNumber(bigInteger, 160);
        this.address = number;
    }

    @Override
    public final int encodedLength() {
        // Always 32, whatever the value.
        return 32;
    }

    @Override
    public final String typeName() {
        return "address";
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj != null && TronAddress.class == obj.getClass()) {
            NumericValue other = ((TronAddress) obj).address;
            NumericValue own = this.address;
            if (own != null) {
                // Compares only the wrapped BigInteger values.
                z = own.value.equals(other.value);
            } else if (other != null) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public final Object getValue() {
        // Returns the Base58 text, not the number.
        return toString();
    }

    @Override
    public final int hashCode() {
        NumericValue number = this.address;
        if (number != null) {
            return number.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        // Padded to 21 bytes so byte 0 can hold the prefix ahead of the 20 address bytes.
        byte[] bytes = HexCodec.toBytesPadded(this.address.value, 21);
        // 0x41 is the Tron address prefix
        bytes[0] = 65;
        return Base58.encode(bytes);
    }

    public TronAddress(FixedPointNumber number) {
        this.address = number;
    }
}
