/*
 * Stateless function that maps an ItemGroup to the number of items it holds, shared through
 * INSTANCE.
 */
package com.walletconnect;

public final class ItemCountSelector extends bd2 implements gf1 {
    public static final ItemCountSelector INSTANCE = new ItemCountSelector();

    public ItemCountSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemGroup group = (ItemGroup) obj;
        dx1.f(group, "it");
        return Integer.valueOf(group.items.size());
    }
}
