/*
 * Turns the content use case's Boolean stream into a one-shot trigger for the repository's course
 * loading. False values are dropped and the first true ends the wait; from then on the flowable
 * mirrors loadCourses. If the content stream completes with no true value, firstOrError fails and
 * no load starts.
 */
package app.alronor

import app.course.usecase.ObserveContentUseCase
import app.ixridor.settings.IxriDorSettingsRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class LoadIxriDorCoursesUseCase(
    private val ixriDorRepository: IxriDorSettingsRepository,
    private val isAllCoursesLoaded: ObserveContentUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Unit>(threadExecutor, postExecutionThread, 2) {

    // Waits for the first moment all courses are loaded, then switches to the guided sleep courses.
    override fun createFlowable(params: Void?): Flowable<Unit> =
        isAllCoursesLoaded
            .createFlowable(null)
            .filter { it }
            .firstOrError()
            .toFlowable()
            .switchMap { ixriDorRepository.loadCourses() }
}
