/*
 * Passes only true values from the source flow and drops every false. Each collect starts a new
 * collection of the source, wrapped in the filtering collector.
 */
package com.walletconnect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredBooleanFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    source.collect(FilteredBooleanFlowCollector(collector));
  }

  class FilteredBooleanFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
      if (value) {
        collector.emit(value)
      }
    }
  }
}
