/*
 * Builds a live paged history model for a list of content categories by combining two streams from
 * the same data source: all history, and history filtered by those categories. Categories become
 * filter options, the options become a selection, and the selection's flags pick one of nine
 * queries. Both streams are deduplicated. Except for type 0, they are also subscribed on the io
 * scheduler before the repository mapper merges them.
 */
package playback.history

import app.content.target.ContentCategory
import database.PlaybackHistoryQueries
import database.QueryFlow
import app.threading.ThreadExecutor
import filterdata.FilterOptionDataModel
import flowutil.FlowOps
import historydata.PlaybackHistoryRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import rxbridge.PririLio
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class PlaybackHistoryFilterUseCase(
    private val playbackHistoryRepository: PlaybackHistoryRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<List<ContentCategory>, PagedPlaybackHistoryModel>(threadExecutor, postExecutionThread, 3) {

    override fun createFlowable(
        params: List<ContentCategory>,
    ): Flowable<PagedPlaybackHistoryModel> {
        // The same data source feeds both streams, so its type is read twice and the two when
        // blocks below must branch alike.
        val dataSource = playbackHistoryRepository.dataSource
        // Categories are matched to data-layer filter options by name, ignoring case; unmatched ones are skipped.
        val filterOptions = params.mapNotNull { category ->
            FilterOptionDataModel.entries.firstOrNull { it.name.equals(category.name, ignoreCase = true) }
        }
        // The data source comes in two variants: type 0 serves flows, every other type serves Flowables.
        val history = when (dataSource.type) {
            0 -> PririLio.toFlowable(FlowOps.distinct(dataSource.queries.allHistoryFlow()))
            else -> dataSource.queries.observeAllHistory()
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
        }
        // Type 0 and the other types share one decision chain; only the method family differs,
        // query... for type 0 and observe... for the others.
        val filteredHistory = when (dataSource.type) {
            0 -> {
                val queries = dataSource.queries
                val selection = PlaybackHistoryQueries.toFilterSelection(filterOptions)
                // The first four branches cover every includeFirst/includeLast pair when there are
                // no filters, so the later branches run only with filters. For example, no filters
                // with includeFirst true and includeLast false picks queryByDefaultsWithFirst.
                val query = if (selection.filters.isEmpty() && selection.includeFirst && selection.includeLast) {
                    queries.queryByDefaultsWithFirstAndLast(selection.defaultFilters)
                } else if (selection.filters.isEmpty() && !selection.includeFirst && !selection.includeLast) {
                    queries.queryByDefaults(selection.defaultFilters)
                } else if (selection.filters.isEmpty() && selection.includeFirst && !selection.includeLast) {
                    queries.queryByDefaultsWithFirst(selection.defaultFilters)
                } else if (selection.filters.isEmpty() && !selection.includeFirst && selection.includeLast) {
                    queries.queryByDefaultsWithLast(selection.defaultFilters)
                } else if (selection.exclusive && selection.includeFirst) {
                    queries.queryExclusiveWithFirst(selection.filters, selection.defaultFilters)
                } else if (selection.exclusive && !selection.includeFirst) {
                    queries.queryExclusive(selection.filters, selection.defaultFilters)
                } else if (selection.includeFirst) {
                    queries.queryByFiltersWithFirst(selection.filters, selection.defaultFilters)
                } else if (selection.includeLast) {
                    queries.queryByFiltersWithLast(selection.filters, selection.defaultFilters)
                } else {
                    queries.queryByFilters(selection.filters, selection.defaultFilters)
                }
                // The chosen query is wrapped in QueryFlow and deduplicated before it becomes a
                // Flowable.
                PririLio.toFlowable(FlowOps.distinct(QueryFlow(query, 22)))
            }
            else -> {
                val queries = dataSource.queries
                // Built from the same filterOptions as in the type 0 branch; the if chain below
                // mirrors the one above call for call.
                val selection = PlaybackHistoryQueries.toFilterSelection(filterOptions)
                val rows = if (selection.filters.isEmpty() && selection.includeFirst && selection.includeLast) {
                    queries.observeByDefaultsWithFirstAndLast(selection.defaultFilters)
                } else if (selection.filters.isEmpty() && !selection.includeFirst && !selection.includeLast) {
                    queries.observeByDefaults(selection.defaultFilters)
                } else if (selection.filters.isEmpty() && selection.includeFirst && !selection.includeLast) {
                    queries.observeByDefaultsWithFirst(selection.defaultFilters)
                } else if (selection.filters.isEmpty() && !selection.includeFirst && selection.includeLast) {
                    queries.observeByDefaultsWithLast(selection.defaultFilters)
                } else if (selection.exclusive && selection.includeFirst) {
                    queries.observeExclusiveWithFirst(selection.filters, selection.defaultFilters)
                } else if (selection.exclusive && !selection.includeFirst) {
                    queries.observeExclusive(selection.filters, selection.defaultFilters)
                } else if (selection.includeFirst) {
                    queries.observeByFiltersWithFirst(selection.filters, selection.defaultFilters)
                } else if (selection.includeLast) {
                    queries.observeByFiltersWithLast(selection.filters, selection.defaultFilters)
                } else {
                    queries.observeByFilters(selection.filters, selection.defaultFilters)
                }
                // Each row is converted with toHistoryEntry before deduplication, so equal
                // converted lists are not emitted again.
                rows
                    .map { entries -> entries.map { entry -> entry.toHistoryEntry() } }
                    .distinctUntilChanged()
                    .subscribeOn(Schedulers.io())
            }
        }
        // combineLatest emits nothing until both streams have emitted once. After that, each
        // change in either stream reruns toPagedModel with the latest all and filtered lists, and
        // distinctUntilChanged drops equal models.
        return Flowable.combineLatest(history, filteredHistory) { all, filtered ->
            playbackHistoryRepository.mapper.toPagedModel(all, filtered)
        }.distinctUntilChanged()
    }
}
