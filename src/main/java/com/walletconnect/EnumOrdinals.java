package com.walletconnect;

/**
 * R8's enum unboxing: an unboxed enum value is stored as its ordinal + 1 (0 stands for null), so
 * MarketAdapter's marketType 1..5 (rial, tether, bitcoin, favourites, quote read from the symbol)
 * maps back to the ordinals 0..4 its switch is written on.
 */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(int unboxedValue) {
        // Example: marketType 3 (bitcoin) gives ordinal 2; the null value 0 gives -1.
        return unboxedValue - 1;
    }
}
