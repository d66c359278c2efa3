/*
 * An element type that also exposes a configuration, its list of entries and an enabled flag.
 */
package com.walletconnect;

import java.util.List;

public interface EntryCollection extends EntryElement {
  EntryConfig getConfig();

  List<Entry> getEntries();

  boolean isEnabled();
}
