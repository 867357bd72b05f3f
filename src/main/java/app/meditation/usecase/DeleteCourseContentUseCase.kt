/*
 * Removes everything held for one course id in a fixed order: stored pack content, the
 * repository's cached copy, the course record, then its recommendation data.
 */
package app.meditation.usecase

import app.cache.prilera.RecommendationPresenter
import app.content2.PackContentRepository
import app.threading.ThreadExecutor
import app.functions4.CourseRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class DeleteCourseContentUseCase(private val contentRepository: PackContentRepository,
                                 val courseRepository: CourseRepository,
                                 private val prileRaRepository: RecommendationPresenter,
                                 threadExecutor: ThreadExecutor,
                                 postExecutionThread: SchedulerProvider) :
        UseCase<String, Completable>(threadExecutor, postExecutionThread, 1) {

    /**
     * andThen runs each step only after the previous one completes, and a failure stops the chain,
     * so a failed store delete leaves the course record and recommendations in place. fromCallable
     * keeps the two plain calls from running while the chain is being built, and defer does the
     * same for deletePrileRa.
     */
    override fun createCompletable(params: String): Completable =
            contentRepository.packDataStore.deletePackContent(params)
                    .andThen(Completable.fromCallable { contentRepository.evictCourseContent(params) })
                    .andThen(Completable.fromCallable { courseRepository.courseStore.deleteCourse(params) })
                    .andThen(Completable.defer { prileRaRepository.deletePrileRa(params) })
}
