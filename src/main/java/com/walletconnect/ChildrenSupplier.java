/*
 * Supplies graph-search neighbors: a node's children, or, with useParent set, the children of its
 * parent. A null node, a missing parent or a null child collection yields EmptyResult.EMPTY
 * instead of null.
 */
package com.walletconnect;

import java.util.Collection;

public final class ChildrenSupplier<N> implements GraphSearch.Neighbors {
    public final boolean useParent;

    public ChildrenSupplier(boolean useParent) {
        this.useParent = useParent;
    }

    @Override // com.walletconnect.GraphSearch.Neighbors
    public final Iterable getNeighbors(Object obj) {
        GraphNode node = (GraphNode) obj;
        Collection collection = null;
        if (this.useParent) {
            node = node != null ? node.getParent() : null;
        }
        if (node != null) {
            collection = node.getChildren();
        }
        return collection == null ? EmptyResult.EMPTY : (Iterable) collection;
    }
}
