/*
 * Wraps a ViewportHint flow so that collecting it tags each hint with a fixed generation number,
 * with the tagging done by GenerationMapCollector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.walletconnect

import kotlinx.coroutines.flow.Flow
import androidx.paging.ViewportHint
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that maps each ViewportHint with the given generation.
 */
internal class GenerationalViewportHintFlow(
    private val source: Flow<ViewportHint>,
    private val generation: Int
) : Flow<GenerationalViewportHint> {
    /**
     * Nothing runs until collect is called, and each call collects source anew.
     */
    override suspend fun collect(collector: FlowCollector<GenerationalViewportHint>) =
        source.collect(GenerationMapCollector(collector, generation))
}
