package com.walletconnect;

import org.web3j.abi.datatypes.AbiTypes;
import org.web3j.abi.datatypes.Type;

/** web3j's AbiTypes: the ABI name of a type class. */
public final class AbiTypeNames {
    private AbiTypeNames() {
    }

    /**
     * forClass and nameOf return the same value, for example "uint256" for Uint256.
     */
    public static String forClass(Class<? extends Type> type) {
        return AbiTypes.getTypeAString(type);
    }

    public static String nameOf(Class<? extends Type> type) {
        return AbiTypes.getTypeAString(type);
    }
}
