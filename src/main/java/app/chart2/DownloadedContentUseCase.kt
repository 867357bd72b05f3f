/*
 * Builds the stream of downloaded courses. The data store emits lists of downloaded course ids,
 * and each list is mapped through the repository's fetchDownloadedCourses. That mapped stream is
 * passed, together with the repository's section cache, to TrendsRepository.observeDistinct, and
 * its result is returned as is.
 */
package app.chart2

import course2.CourseModel
import app.threading.ThreadExecutor
import app.quote.TrendsRepository
import app.reactive.Flowable
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class DownloadedContentUseCase(
    val trendsRepository: TrendsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, List<CourseModel>>(threadExecutor, postExecutionThread, 2) {

    /**
     * params is ignored, so the stream depends only on the repository.
     */
    override fun createFlowable(params: Void?): Flowable<List<CourseModel>> {
        val memoryCache = trendsRepository.sectionCache
        val dataStore = trendsRepository.trendsDataStore
        val loadDownloadedCourses = dataStore.observeDownloadedCourses()
        val memoryCacheKey = loadDownloadedCourses
            .map { courseIds -> trendsRepository.fetchDownloadedCourses(courseIds) }
        return TrendsRepository.observeDistinct(memoryCache, memoryCacheKey)
    }
}
