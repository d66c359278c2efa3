/*
 * Joins the BaseContract and LinkedContract interfaces into one type and adds no members.
 */
package com.walletconnect;

public interface ChainedContract extends BaseContract, LinkedContract {
}
