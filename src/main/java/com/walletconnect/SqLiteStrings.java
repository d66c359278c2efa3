package com.walletconnect;

/** Turns bind arguments into the strings SQLiteDatabase.rawQuery takes (null stays null). */
public final class SqLiteStrings {
    private SqLiteStrings() {
    }

    public static String[] toStrings(Object[] args) {
        if (args == null) {
            return null;
        }
        String[] strings = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            // Each element through String.valueOf: 5 gives "5", true gives "true". Null elements
            // stay null.
            strings[i] = args[i] == null ? null : String.valueOf(args[i]);
        }
        return strings;
    }
}
