/*
 * Streams one pack by id, but holds it back until another use case reports that all courses are
 * loaded. A one-shot lookup is built on the same stream.
 */
package app.meditation.usecase

import app.content2.PackContentRepository
import app.course.usecase.ObserveContentUseCase
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.content2.ContentItem
import app.util.optional.Optional2
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe

class LoadAllCoursesUseCase(private val contentRepository: PackContentRepository,
                            private val isAllCoursesLoaded: ObserveContentUseCase,
                            threadExecutor: ThreadExecutor,
                            postExecutionThread: SchedulerProvider) :
        UseCase<String, Flowable<Optional2<ContentItem>>>(threadExecutor, postExecutionThread, 3) {

    /**
     * Each true flag starts a new observePack stream and cancels the previous one, while false
     * flags are dropped and leave a running stream open. If the flag stream completes without ever
     * emitting true, getPackById completes empty.
     */
    override fun createFlowable(params: String): Flowable<Optional2<ContentItem>> =
            isAllCoursesLoaded.createFlowable(null)
                    // only continue once all courses are loaded
                    .filter { it }
                    .switchMap { contentRepository.observePack(params) }

    // The pack with that id as it stands once all courses are loaded.
    fun getPackById(id: String): Maybe<Optional2<ContentItem>> = createFlowable(id).firstElement()
}
