/*
 * Turns a page fetcher's refresh events into a stream of PagingData, one per generation of paging
 * source, and sends each into the producer scope. A start value and every refresh event build a
 * new generation. Each one gets a paging source made from the previous source and an initial key
 * taken from the previous paging state. The previous generation's jobs are cancelled, and a
 * snapshot is wrapped with a UI receiver that shares the fetcher's retry events.
 */
package com.walletconnect

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart

class PageFetcherFlow(private val pageFetcher: PageFetcher<Any, Any>) :
    suspend (SimpleProducerScope<PagingData<Any>>) -> Unit {

    override suspend fun invoke(scope: SimpleProducerScope<PagingData<Any>>) {
        pageFetcher.refreshEvents.flow
            .onStart {
                // No remote mediator is attached, so no initial remote refresh is requested.
                val initializeAction: InitializeAction? = null
                // Comparing null with LAUNCH_INITIAL_REFRESH is false, so the first generation
                // starts with triggerRemoteRefresh false.
                emit(initializeAction == InitializeAction.LAUNCH_INITIAL_REFRESH)
            }
            .simpleScan<Boolean, PageFetcher.GenerationInfo<Any, Any>?>(null) { previousGeneration, triggerRemoteRefresh ->
                val pagingSource = pageFetcher.generateNewPagingSource(previousGeneration?.snapshot?.pagingSource)

                var previousPagingState = previousGeneration?.snapshot?.currentPagingState()

                // Fall back to the state kept with the previous generation when the snapshot has no pages.
                if (previousPagingState?.pages.isNullOrEmpty() &&
                    previousGeneration?.state?.pages?.isNotEmpty() == true
                ) {
                    previousPagingState = previousGeneration.state
                }

                // Fall back to the kept state when the snapshot has no anchor position.
                if (previousPagingState?.anchorPosition == null &&
                    previousGeneration?.state?.anchorPosition != null
                ) {
                    previousPagingState = previousGeneration.state
                }

                // The key comes from getRefreshKey on the previous state. With no previous state,
                // or a null refresh key, the fetcher's initialKey is used.
                val initialKey = previousPagingState?.let { pagingSource.getRefreshKey(it) }
                    ?: pageFetcher.initialKey

                // The old generation is stopped before the new snapshot is built, so two
                // generations never load pages at once.
                previousGeneration?.snapshot?.pageEventChannelFlowJob?.cancel()
                previousGeneration?.job?.cancel()

                PageFetcher.GenerationInfo(
                    PageFetcherSnapshot(
                        initialKey,
                        pagingSource,
                        pageFetcher.config,
                        pageFetcher.retryEvents.flow,
                        triggerRemoteRefresh,
                        null,
                        previousPagingState,
                        pageFetcher::refresh
                    ),
                    previousPagingState,
                    Job()
                )
            }
            .filterNotNull()
            .simpleMapLatest { generation ->
                PagingData(
                    generation.snapshot.pageEventFlow,
                    pageFetcher.PagerUiReceiver(generation.snapshot, pageFetcher.retryEvents)
                )
            }
            .collect { scope.send(it) }
    }
}
