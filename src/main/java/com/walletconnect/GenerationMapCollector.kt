@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.walletconnect

import androidx.paging.ViewportHint
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that maps each collected value with the given generation.
 */
internal class GenerationMapCollector(
    private val collector: FlowCollector<GenerationalViewportHint>,
    private val generation: Int
) : FlowCollector<ViewportHint> {
    /**
     * The generation stays constant; only the wrapped hint differs between emissions.
     */
    override suspend fun emit(value: ViewportHint) =
        collector.emit(GenerationalViewportHint(generation, value))
}
