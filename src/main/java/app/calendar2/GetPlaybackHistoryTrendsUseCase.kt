/*
 * Streams weekly playback trend stats for a date range, keyed by instant. One source reads the
 * repository's stored trends once and queries them for the day range. The other watches the
 * playback_history table and turns each result into trends through the repository. The two are
 * merged, and repeated equal maps are dropped.
 */
package app.calendar2

import kotlinx.datetime.Instant as Timestamp
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import io.reactivex.rxjava3.core.Flowable
import app.cache.query.IndexedFlow
import app.cache.query.PlaybackHistoryQuery
import app.cache2.IndexedFlowCollector
import app.cache2.MapperFunction
import app.quote.DateRangeQuery
import app.quote.QuoteLambda
import app.quote.TrendsRepository
import app.dispatch3.CaseLambda
import app.di4.KoinModules
import app.storage.Database
import app.resolve.ResolveHelper
import executors.FlowableConverter

public class GetPlaybackHistoryTrendsUseCase(
    trendsRepository: TrendsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<DateRangeParams, Map<Timestamp, WeeklyTrendStats>>(threadExecutor, postExecutionThread, 3) {
    private val trendsRepository: TrendsRepository = trendsRepository
    protected override fun createFlowable(params: DateRangeParams):
            Flowable<Map<Timestamp, WeeklyTrendStats>> {
        val startDate = params.startDate
        val endDate = params.endDate
        // Both bounds are converted through the current time zone for the stored query, while the
        // table query receives the raw instants.
        val timeZone = ResolveHelper.currentTimeZone()
        val startDay = startDate.toLocalDateTime(timeZone)
            .toTimestamp()
        val endDay = endDate.toLocalDateTime(timeZone)
            .toTimestamp()
        // take(1) limits the data store to its first emission, so this source only yields results
        // derived from that one snapshot.
        val storedTrends = trendsRepository.dataStore.observe().take(1)
            .flatMap(KoinModules(5))
            .concatMap(DateRangeQuery(startDay, endDay))
        // The playback history source reads the playback_history table in one of two ways.
        val dataSource = trendsRepository.playbackHistoryDataSource
        // Variant 0 collects the table query through IndexedFlowCollector and converts it to a
        // Flowable. Any other variant builds an IndexedFlow on the database's query context and
        // maps each result with MapperFunction(19). Both observe the same table over the same
        // range and pass the variant to PlaybackHistoryQuery.
        val playbackHistory = when (dataSource.variant) {
            0 -> {
                val holder = dataSource.holder
                FlowableConverter.convert(
                    IndexedFlowCollector(
                        Database.observe(
                            holder.database,
                            false,
                            arrayOf("playback_history"),
                            PlaybackHistoryQuery(holder, startDate, endDate, 0)
                        ),
                        4
                    )
                )
            }
            else -> {
                val holder = dataSource.holder
                val database = holder.database
                IndexedFlow(
                    Database.observe(
                        database,
                        false,
                        arrayOf("playback_history"),
                        PlaybackHistoryQuery(holder, startDate, endDate, 1)
                    ),
                    29
                ).asObservable(database.queryContext)
                    .toFlowable()
                    .map(MapperFunction(19))
            }
        }
        // merge forwards items from whichever source emits. distinctUntilChanged compares each map
        // with the previous one, so an identical recomputation is not emitted twice.
        return Flowable.merge(
            storedTrends,
            playbackHistory.map(
                CaseLambda(trendsRepository, startDate, endDate, timeZone, 12)
            ).flatMap(
                QuoteLambda(trendsRepository, 1)
            )
        ).distinctUntilChanged()
    }
}
