package com.walletconnect;

import java.util.List;

/** A list the Metrix storage keeps under a name (MetrixStorage.storedLists). */
public interface PersistedList<T> extends List<T> {
}
