/*
 * Read-only list of Locale values with index access, size, an emptiness check, a tag and a raw
 * value.
 */
package com.walletconnect;

import java.util.Locale;

public interface LocaleListWrapper {
    Locale get(int index);

    String getTag();

    Object getValue();

    boolean isEmpty();

    int size();
}
