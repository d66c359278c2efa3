/*
 * Static helpers that return a node's successors or predecessors straight from a Guava Graph.
 */
package com.walletconnect;

import com.google.common.graph.Graph;

public final class GraphNeighbors<N> {

    public static Iterable getSuccessors(Graph graph, Object node) {
        return graph.successors(node);
    }

    public static Iterable getPredecessors(Graph graph, Object node) {
        return graph.predecessors(node);
    }
}
