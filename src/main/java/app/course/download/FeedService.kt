/*
 * Builds the feed stream from the user's agenda items: each emission goes through a fixed chain of
 * map, r, J, filter, r and map steps, and numbered StatelessLambda and MappedFunction objects hold
 * each step's logic. The injected use cases are not called directly here; MappedFunction(11)
 * receives this instance instead.
 */
package app.course.download

import app.agenda.GetUserAgendaItems
import app.lambdas.StatelessLambda
import app.course.download.MappedFunction
import app.meditation.FetchUnfinishedMeditationsUseCase
import app.player2.FunctionAdapter
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
class FeedService(
    val getUserAgendaItemsUseCase: GetUserAgendaItems,
    val getTodaysZenmeTroUseCase: MediaCache,
    val fetchUnfinishedMeditationsUseCase: FetchUnfinishedMeditationsUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, List<*>>(threadExecutor, postExecutionThread, 2) {
    override fun createFlowable(param: Void?): io.reactivex.rxjava3.core.Flowable {
        val items = getUserAgendaItemsUseCase.createFlowable(null)
        val mapped = items.map(FunctionAdapter(StatelessLambda(14), 23)).r()
        val switched = mapped.J(FunctionAdapter(MappedFunction(11, this), 24))
        // Only items that StatelessLambda(15) accepts reach the later r and map steps.
        val filtered: io.reactivex.rxjava3.core.Flowable = switched.filter(FunctionAdapter(StatelessLambda(15), 25))
        val distinct = filtered.r()
        return distinct.map(FunctionAdapter(StatelessLambda(13), 22))
    }
}
