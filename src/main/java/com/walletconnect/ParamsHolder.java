/*
 * Subtype of BaseParams that declares no members of its own.
 */
package com.walletconnect;

public interface ParamsHolder extends BaseParams {
}
