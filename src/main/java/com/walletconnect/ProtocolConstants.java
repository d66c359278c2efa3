/*
 * Declares no members; being final, it cannot be extended.
 */
package com.walletconnect;

public final class ProtocolConstants {

}
