/*
 * Declares a session-source descriptor member that also exposes its list of entries.
 */
package com.walletconnect;

import java.util.List;

public interface ExtendedDescriptor extends SessionSource, DescriptorMember {
    List<DescriptorEntry> getEntries();
}
