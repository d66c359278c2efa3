package com.walletconnect;

import com.google.common.base.Preconditions;

public final class ChildKeyWithFlags extends org.bitcoinj.core.a.b {
    public final int typeByte;

    /**
     * @param parent     the value whose two components are copied
     * @param typeByte   mode, one of 1, 2 or 3
     * @param compressed true to set the 0x80 flag on the stored value
     */
    public ChildKeyWithFlags(org.bitcoinj.core.a.b parent, int typeByte, boolean compressed) {
        super(parent.a_5, parent.b);

        // Any type byte other than 1, 2 or 3 throws IllegalArgumentException.
        Preconditions.checkArgument(1 == typeByte || 2 == typeByte || 3 == typeByte);
        int i = HashUtil.toValue(typeByte);
        // Compressed sets the high bit; for example, a mapped value of 0x01 is stored as 0x81.
        this.typeByte = compressed ? (i | 0x80) : i;
    }

    @Override
    public org.bitcoinj.core.a.b c() {
        throw null;
    }
}
