/*
 * Extends ownership checks with a busy flag and a per-thread ownership test.
 */
package com.walletconnect;

public interface ThreadOwnership extends OwnershipCheck
{
	boolean isBusy();

	boolean isOwnedBy( Thread thread );
}
