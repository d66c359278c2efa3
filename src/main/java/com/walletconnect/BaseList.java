package com.walletconnect;

/** Supertype of ElementList; it declares no members. */
public abstract class BaseList<E> {

    /** ParameterizedList's: the items and the order they are kept in. */
    public java.util.List<E> items;
    public java.util.Comparator<? super E> order;

    public BaseList() {
    }

    /**
     * Both are kept as given, not copied, so later changes to the list show through.
     */
    public BaseList(java.util.List<E> items, java.util.Comparator<? super E> order) {
        this.items = items;
        this.order = order;
    }
}
