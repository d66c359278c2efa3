/*
 * Declares merging source strings with target elements into a string array.
 */
package com.walletconnect;

import java.util.List;
import java.util.Set;

public interface StringArrayMerger {

    String[] merge(Iterable<String> sources, List<String> targetElements, Set<String> targetElRef);
}
