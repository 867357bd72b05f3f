/*
 * Builds a database-backed Flowable of chart teachers from the trends repository's local data
 * source. One of two Room query paths is chosen by the data source's kind, and both re-run
 * whenever any of the six listed tables changes. Each emission then goes through a trends mapping,
 * then the repository's converter, then a flat-map that captures this use case.
 */
package app.chart2

import adapters.RxFunctionAdapter
import androidx.room.coroutines.createFlow
import app.cache.query.IndexedFlow
import app.cache.query.StatementFunction
import app.cache2.FunctionAdapter
import app.cache2.IndexedFlowCollector
import app.cache2.MapperFunction
import app.quote.TrendsFunction
import app.quote.TrendsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import conversions.FlowConversions
import course3.GetCoursesByIdsUseCase
import executors.ThreadExecutor
import functions.CapturingFunction
import helpers.Helpers
import io.reactivex.rxjava3.core.Flowable
import kotlin.coroutines.CoroutineContext
import publishers.FlowPublisher
import wrappers.FunctionWrapper

class GetChartTeachersUseCase(
    val trendsRepository: TrendsRepository,
    val getAuthorDetailsByIdsUseCase: GetCoursesByIdsUseCase,
    val chartTeachersCount: ChartTeachersCountPrimitive,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 2) {

    /**
     * The parameter is never read. Nothing is queried until the returned chain is subscribed,
     * because Room flows are cold.
     */
    override fun createFlowable(param: Void?): Flowable<*> {
        val repository = trendsRepository
        val converter = repository.converter
        val localDataSource = repository.localDataSource
        // Both query variants observe the same tables and differ only in how rows are read and mapped
        val teachers: Flowable<*> = when (localDataSource.kind) {
            // Kind 0 converts the collected flow straight to a Flowable without naming a coroutine
            // context. Every other kind value takes the else branch.
            0 -> {
                val dao = localDataSource.dao
                val flow = createFlow(
                    dao.db,
                    false,
                    arrayOf("playback_history", "course", "author_course", "author", "pack_course", "author_pack"),
                    StatementFunction(1),
                )
                FlowConversions.toFlowable(IndexedFlowCollector(flow, 3))
            }
            else -> {
                val dao = localDataSource.dao
                val db = dao.db
                val tableNames =
                    arrayOf("playback_history", "course", "author_course", "author", "pack_course", "author_pack")
                val block = StatementFunction(2)
                val flow = createFlow(db, false, tableNames, block)
                val nonNullFlow = IndexedFlow(flow, 29)
                // On this path the publisher runs on the database's query context, so reads happen
                // there rather than on the subscribing thread.
                val context: CoroutineContext = db.getQueryContext()
                val flowable = Helpers.fromPublisher(FlowPublisher(0, context, nonNullFlow), "toFlowable(...)")
                flowable.map(FunctionAdapter(MapperFunction(18), 16))
            }
        }
        val trends = teachers.map(FunctionWrapper(TrendsFunction(repository, 2), 13))
        // flatMap does not cancel earlier inner streams. A table change that arrives before the
        // previous result completes can leave two inner streams emitting at once.
        return TrendsRepository.mapTrends(converter, trends)
            .flatMap(RxFunctionAdapter(CapturingFunction(19, this), 18))
    }

}
