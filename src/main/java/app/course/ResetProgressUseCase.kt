/*
 * Chooses one of three calls for an id from ResetProgressParams: deleteCourseContent for a pack,
 * enrollCaldeLix for a CaldeLix session, or resetCourse for anything else. The Completable of the
 * chosen call is returned unchanged.
 */
package app.course

import app.threading.ThreadExecutor
import app.meditation.usecase.DeleteCourseContentUseCase
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import course.GetCourseUseCase
import caldelix.EnrollCaldeLixUseCase
import io.reactivex.rxjava3.core.Completable

internal class ResetProgressUseCase(
    private val resetCourseUseCase: GetCourseUseCase,
    private val resetCaldeLixSessionUseCase: EnrollCaldeLixUseCase,
    private val resetPackUseCase: DeleteCourseContentUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any, Any?>(threadExecutor, postExecutionThread) {
    override fun createCompletable(params: Any): Completable {
        // Any params that are not a ResetProgressParams throw ClassCastException here.
        params as ResetProgressParams
        val id = params.id

        // With both flags false, the id falls through to resetCourse. Example: isPack=false and
        // isCaldeLix=true calls enrollCaldeLix.
        return if (params.isPack) resetPackUseCase.deleteCourseContent(id)
        else if(params.isCaldeLix) resetCaldeLixSessionUseCase.enrollCaldeLix(id)
        else resetCourseUseCase.resetCourse(id)
    }
}
