/*
 * Loads playback history from the repository in fixed-size pages and either collects all pages or
 * filters them by a search query. fetchPages builds the shared paged stream, and observeAllItems
 * and filterHistory add a page check and a final mapper to it. requestPage serves single 1000-item
 * pages on demand. It uses the three mutable fields to skip indices already covered and requests
 * made while a fetch is running.
 */
package app.playback.history2

import adapters.FunctionAdapter
import analytics.AnalyticsListener
import app.playbackhistory.PlaybackHistoryRepository
import completion.FetchCompletion
import kotlin.jvm.internal.j0_2
import offsets.OffsetSupplier
import requests.PageRequestFactory
import search.SearchFilter
import transforms.Transformer

class HistoryPager(
    @JvmField val playbackHistoryService: PlaybackHistoryRepository,
    historyRemotePageSize: CollectionItem,
    incrementalSyncPageSize: DurationFormatter,
    fullSyncPageSize: SortRenderer
) {

    @JvmField
    var isFetching: Boolean = false

    @JvmField
    var highestRequestedIndex: Int = -1

    @JvmField
    var lastLoadedIndex: Int = -1

    fun fetchPages(pageSize: Int): sw.d_2 {
        val offset = j0_2(0)
        val offsetSupplier = OffsetSupplier(offset, pageSize, 2)
        val bufferSize = io.reactivex.rxjava3.core.Flowable.bufferSize()
        val listener = AnalyticsListener(12, offsetSupplier)
        val offsets = pw.w_2(9, listener)
        val requestFactory = PageRequestFactory(this, pageSize, 4)
        val pageRequest = FunctionAdapter(27, requestFactory)
        mw.b_2.b(2, "prefetch")
        return sw.d_2(offsets, pageRequest, 0)
    }

    fun observeAllItems(): io.reactivex.rxjava3.core.Single {
        // PageSizeCheck kind 1 reports true once a page holds fewer than 10000 items.
        val pages = fetchPages(10000)
        val pageSizeCheck = PageSizeCheck(this, 1)
        val pageCheck = FunctionAdapter(25, pageSizeCheck)
        val checkedPages = qw.s0_2(pages, pageCheck, 1)
        val collected = qw.r3_2(checkedPages)
        val transformer = Transformer(11)
        val mapper = FunctionAdapter(26, transformer)
        return collected.map(mapper)
    }

    fun filterHistory(searchQuery: String?): io.reactivex.rxjava3.core.Single {
        // A null query yields an empty result that asks for a full sync, without touching the
        // repository.
        if (searchQuery == null) {
            return io.reactivex.rxjava3.core.Single.just(IncrementalSyncResult(emptyList(), true))
        }
        val pages = fetchPages(1000)
        val searchFilter = SearchFilter(searchQuery, 3)
        val filterMapper = FunctionAdapter(29, searchFilter)
        val scannedPages = pages.map(filterMapper)
        val pageSizeCheck = PageSizeCheck(this, 0)
        // This goes through CallbackAdapter.test kind 0. The final mapper goes through
        // CallbackAdapter.apply kind 1, which casts to IncrementalSyncResult.
        val pageCheck = CallbackAdapter(0, pageSizeCheck)
        val checkedPages = qw.s0_2(scannedPages, pageCheck, 1)
        val collected = qw.r3_2(checkedPages)
        val transformer = Transformer(12)
        val mapper = CallbackAdapter(1, transformer)
        return collected.map(mapper)
    }

    /**
     * Starting from -1 and -1, index 0 fetches offset 0. Index 5 then gives pageStart 0, which is
     * below max 5, so it returns an empty unfetched result. Index 1000, with no fetch running,
     * fetches offset 1000. Index 999 after that is at or below the highest requested index and is
     * skipped.
     */
    fun requestPage(index: Int): io.reactivex.rxjava3.core.Single {
        val requested = highestRequestedIndex
        if (index <= requested) {
            return io.reactivex.rxjava3.core.Single.just(PageResult(index, emptyList(), false))
        }
        highestRequestedIndex = Math.max(requested, index)
        val max = Math.max(highestRequestedIndex, lastLoadedIndex)
        val pageStart: Int
        if (index == 0) {
            pageStart = 0
        } else {
            pageStart = max / 1000 * 1000
        }
        // Only an index on a page boundary that was not loaded yet starts a fetch.
        if (pageStart < max) {
            return io.reactivex.rxjava3.core.Single.just(PageResult(index, emptyList(), false))
        }
        lastLoadedIndex = Math.max(pageStart, max)
        if (isFetching) {
            return io.reactivex.rxjava3.core.Single.just(PageResult(index, emptyList(), false))
        }
        isFetching = true
        // Skipped requests use the asked index as offset. A fetched page is wrapped by PageMapper
        // kind 0 with pageStart as offset and isFetched true.
        val page = playbackHistoryService.getHistoryPage(pageStart, 1000)
        val fetchCompletion = FetchCompletion(13, this)
        val trackedPage = pw.x_2(4, page, fetchCompletion)
        val pageMapper = PageMapper(pageStart, this, 0)
        val mapper = FunctionAdapter(28, pageMapper)
        return trackedPage.map(mapper)
    }
}
