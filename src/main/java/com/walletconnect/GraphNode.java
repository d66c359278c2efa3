package com.walletconnect;

import java.util.Collection;

/** A node of the tree ChildrenSupplier walks: its parent and its children. */
public interface GraphNode {
    GraphNode getParent();

    /**
     * The element type is left open, so callers must cast each child.
     */
    Collection<?> getChildren();
}
