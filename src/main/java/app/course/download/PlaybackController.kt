/*
 * Produces today's daily as an Optional stream. It starts from the all-courses-loaded stream,
 * keeps items that StatelessLambda(16) accepts, applies t and m, then chains DailyFlowMapper
 * branches 0, 1 and 2 through J in that order. DailyFlowMapper reads this instance's repositories
 * and date-changed use case through its owner field, so these fields are shared with it.
 */
package app.course.download

import app.content2.PackContentRepository
import app.course.usecase.ObserveContentUseCase
import app.functions4.CourseRepository
import app.lambdas.StatelessLambda
import app.player2.FunctionAdapter
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.Optional
import app.util.optional.UseCase
class PlaybackController(
    val courseRepository: CourseRepository,
    val contentRepository: PackContentRepository,
    val isDateChangedUseCase: IsDateChangedUseCase,
    val isAllCoursesLoadedUseCase: ObserveContentUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, Optional>(threadExecutor, postExecutionThread, 2) {
    override fun createFlowable(param: Void?): io.reactivex.rxjava3.core.Flowable {
        val loaded = isAllCoursesLoadedUseCase.createFlowable(null)
        val first = loaded.filter(FunctionAdapter(StatelessLambda(16), 26)).t().m()
        // Branches 0 and 1 ignore the value they receive, so only the arrival of upstream items
        // matters to them.
        val dateChecked = first.J(FunctionAdapter(DailyFlowMapper(this, 0), 27))
        val counted = dateChecked.J(FunctionAdapter(DailyFlowMapper(this, 1), 28))
        // Branch 2 casts what reaches it to Optional, so the items of getCount's stream must be
        // Optional values.
        return counted.J(FunctionAdapter(DailyFlowMapper(this, 2), 29)).r()
    }
}
