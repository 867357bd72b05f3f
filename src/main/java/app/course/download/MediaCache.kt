/*
 * Turns each daily Optional from PlaybackController into whatever MappedFunction(12) returns for
 * it, with this instance passed in; RxFunctionAdapter kind 0 routes apply to
 * MappedFunction.invoke.
 */
package app.course.download

import app.functions4.CourseRepository
import app.course.download.MappedFunction
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.Optional
import app.util.optional.UseCase

class MediaCache(
    val courseRepository: CourseRepository,
    val getOrUpdateDailyUseCase: PlaybackController,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, Optional>(threadExecutor, postExecutionThread, 2) {
    override fun createFlowable(param: Void?): io.reactivex.rxjava3.core.Flowable =
        getOrUpdateDailyUseCase.createFlowable(null).J(RxFunctionAdapter(MappedFunction(12, this), 0))
}
