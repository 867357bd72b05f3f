/*
 * Records that all courses are loaded by adding true to isAllCoursesLoadedCache, returned as a
 * Completable that ignores its parameter.
 */
package app.course.usecase

import app.content2.PackContentRepository
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor

class MarkContentUseCase(
    val contentRepository: PackContentRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, Unit>(threadExecutor, postExecutionThread, 1) {

    /**
     * ObserveContentUseCase reads this same cache and emits true once it holds true.
     */
    public override fun createCompletable(params: Void?): Completable {
        return contentRepository.isAllCoursesLoadedCache.add(true)
    }
}
