/*
 * Array type whose reported size is its inherited size plus 32, built with null base arguments.
 */
package com.walletconnect;

public final class FixedSizeTag extends ArrayType<AbiType> {

    protected FixedSizeTag() {
        super(null, null);
    }

    @Override
    public final int getSize() {
        return super.getSize() + 32;
    }

    @Override
    public final String getName() {
        throw null;
    }
}
