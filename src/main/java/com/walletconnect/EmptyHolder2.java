/*
 * An empty final class with no fields or methods, usable only as a type.
 */
package com.walletconnect;

public final class EmptyHolder2 {
}
