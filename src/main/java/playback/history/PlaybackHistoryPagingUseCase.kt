/*
 * Streams paged playback history mapped to models and ignores its parameter. Type 0 builds a page
 * stream over a paging scope and maps items through MappedFlow. Other types build a pager with a
 * mediator and map each page in Rx on the io scheduler. Both branches pass 500 to PageSettings and
 * use the repository mapper's toModel.
 */
package playback.history

import datasource.PlaybackHistoryMediator
import app.threading.ThreadExecutor
import flowmapping.MappedFlow
import flowutil.FlowOps
import flowutil.FlowSource
import historydata.PlaybackHistoryRepository
import historypaging.PagingScope
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import pager.HistoryPager
import pagingconfig.PageSettings
import pagingcore.PageStream
import pagingcore.SourceFactory
import rxbridge.PririLio
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class PlaybackHistoryPagingUseCase(
    private val playbackHistoryRepository: PlaybackHistoryRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, Any>(threadExecutor, postExecutionThread, 3) {

    override fun createFlowable(params: Void?): Flowable<Any> {
        val dataSource = playbackHistoryRepository.dataSource
        // Bound once to the repository mapper, so both branches convert items the same way.
        val itemMapper = playbackHistoryRepository.mapper::toModel
        // The data source comes in two variants: type 0 pages through a flow, every other type through a pager.
        val pages = when (dataSource.type) {
            0 -> {
                val config = PageSettings(500)
                // The cast throws ClassCastException when pagingContext is not a PagingScope.
                val pagingScope = dataSource.pagingContext as PagingScope
                // The factory calls createPagingSource on each invocation rather than holding one
                // source.
                val pagingSourceFactory = { dataSource.createPagingSource() }
                val stream = PageStream(SourceFactory(pagingSourceFactory, null, 0), config, pagingScope)
                PririLio.toFlowable(FlowOps.distinct(MappedFlow(stream.flow, itemMapper, 21)))
            }
            else -> {
                val mediator = PlaybackHistoryMediator(dataSource)
                val pager = HistoryPager(PageSettings(500), mediator, { dataSource.createPagingSource() })
                val pagedFlowable = PririLio.toFlowable(FlowOps.buffered(pager.flow as FlowSource, -1))
                pagedFlowable
                    .map { page -> page.map(itemMapper) }
                    .distinctUntilChanged()
                    .subscribeOn(Schedulers.io())
            }
        }
        // Drops consecutive equal page emissions from either branch.
        return pages.distinctUntilChanged()
    }
}
