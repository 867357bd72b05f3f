package app.meditation.usecase

import app.content2.PackContentRepository
import app.course.usecase.ObserveContentUseCase
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class LoadAllCoursesUseCase(private val contentRepository: PackContentRepository,
                            private val isAllCoursesLoaded: ObserveContentUseCase,
                            threadExecutor: ThreadExecutor,
                            postExecutionThread: SchedulerProvider) :
        UseCase<String, Flowable<ContentStatus>>(threadExecutor, postExecutionThread, 3) {

    /**
     * Emits nothing until the loaded flag is true; a false emission is filtered out rather than
     * cancelling the current status stream.
     */
    override fun createFlowable(params: String): Flowable<ContentStatus> =
            isAllCoursesLoaded.createFlowable(null)
                    // only continue once all courses are loaded
                    .filter { it }
                    .switchMap { contentRepository.observeCourseContentStatus(params) }
}
