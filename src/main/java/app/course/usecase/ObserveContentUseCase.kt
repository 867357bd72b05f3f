package app.course.usecase

import app.content2.PackContentRepository
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor

class ObserveContentUseCase(
    val contentRepository: PackContentRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, Boolean>(threadExecutor, postExecutionThread, 2) {

    override fun createFlowable(params: Void?): Flowable<Boolean> {
        return observeContent()
    }

    fun observeContent(): Flowable<Boolean> {
        // Follows the all-courses-loaded cache, so the value can change over time.
        val cacheValues = contentRepository.isAllCoursesLoadedCache.observe()
        // Each cached value is mapped to the Boolean that is emitted; none stored yet reads false.
        return cacheValues.map { it.getOrNull() == true }
    }
}
