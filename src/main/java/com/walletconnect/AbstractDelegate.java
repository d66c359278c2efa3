/*
 * Abstract base that implements Delegate and adds no members of its own.
 */
package com.walletconnect;

public abstract class AbstractDelegate implements Delegate {
}
