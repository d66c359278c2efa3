/*
 * An empty final class that declares no fields or methods.
 */
package com.walletconnect;

public final class Constants {
}
