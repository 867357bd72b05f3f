/*
 * Passes a course id and custom name straight to updateCustomName and returns that Completable.
 */
package app.bookmark2

import app.customname.CustomNameDependencies
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class RenameCourseUseCase(
    val customNameRepository: CustomNameDependencies,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<RenameCourseParams, Nothing>(threadExecutor, postExecutionThread) {

    override fun createCompletable(params: RenameCourseParams): io.reactivex.rxjava3.core.Completable {
        // Destructuring binds by component order, so id and customName must stay first and second
        // in RenameCourseParams.
        val (id, customName) = params
        return customNameRepository.updateCustomName(id, customName)
    }
}
