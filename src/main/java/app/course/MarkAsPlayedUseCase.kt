/*
 * Sends one id to DeleteUserContentUseCase.deleteUserContent when isPack is set, and otherwise to
 * ResetCourseProgressUseCase.resetCourseProgress, returning that Completable unchanged.
 */
package app.course

import app.threading.ThreadExecutor
import app.meditation.usecase.DeleteUserContentUseCase
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import course.ResetCourseProgressUseCase
import io.reactivex.rxjava3.core.Completable

internal class MarkAsPlayedUseCase(
    private val markCourseAsPlayedUseCase: ResetCourseProgressUseCase,
    private val markPackAsPlayedUseCase: DeleteUserContentUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any, Any?>(threadExecutor, postExecutionThread) {
    override fun createCompletable(params: Any): Completable {
        // Throws ClassCastException for any other params type; after the cast, params is
        // smart-cast for the lines below.
        params as MarkAsPlayedParams
        val id = params.id

        return if (params.isPack) markPackAsPlayedUseCase.deleteUserContent(id)
        else markCourseAsPlayedUseCase.resetCourseProgress(id)
    }
}
