/*
 * Fixed type for Float whose createType always throws UnsupportedOperationException.
 */
package com.walletconnect;

public final class FloatFixedType extends IntegerFixedType<Float> {
    @Override
    public final AbiType<Float> createType() {
        throw new UnsupportedOperationException("Fixed types are not supported");
    }
}
