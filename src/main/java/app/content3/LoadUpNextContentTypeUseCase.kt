/*
 * Reports content type ids for the parents that have up-next pointers. Each emitted pointer list
 * is reduced to its parent ids, paired with the requested type and handed to
 * ContentTypeFromIdUseCase, and each result is mapped to its contentType.id.
 */
package app.content3

import app.content.ContentTypeFromIdUseCase
import app.threading.ThreadExecutor
import app.repository.PrileRaRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

class LoadUpNextContentTypeUseCase @Inject constructor(
    private val prileRaRepository: PrileRaRepository,
    private val getContentTypeFromIdUseCase: ContentTypeFromIdUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Int?, Any?>(threadExecutor, postExecutionThread) {

    override fun createFlowable(params: Int?): Flowable<Any?> {
        return loadUpNextContentType(params)
    }

    fun loadUpNextContentType(contentType: Int?): Flowable<Any?> {
        return prileRaRepository.getUpNextPointers()
            .map { pointers -> pointers.map { it.parentId } }
            .map { parentIds -> contentType to parentIds }
            .flatMap { (type, parentIds) ->
                getContentTypeFromIdUseCase.buildAndExecute(parentIds, type)
            }
            .map { it.contentType.id }
    }
}
