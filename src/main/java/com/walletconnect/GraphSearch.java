package com.walletconnect;

import kotlin.reflect.jvm.internal.impl.utils.DFS;

/** kotlin-reflect's DFS under the name the copies use. */
public final class GraphSearch {
    /**
     * Never instantiated. The class only carries the nested Neighbors type.
     */
    private GraphSearch() {
    }

    /** DFS.Neighbors: the nodes a search visits next from a node. */
    public interface Neighbors<N> extends DFS.Neighbors<N> {
    }
}
