/*
 * Resolver that wraps a non-empty binding in a one-entry list and returns the shared empty list
 * for an empty binding.
 */
package com.walletconnect;

public final class ListMapper implements BindingResolver {

    public static final ListMapper INSTANCE = new ListMapper();

    @Override
    public final BindingList resolve(BridgeBinding original) {
        return original.isEmpty() ? BindingList.EMPTY : BindingList.Factory.fromList(ListUtil.listOf(new BindingEntry(original)));
    }
}
