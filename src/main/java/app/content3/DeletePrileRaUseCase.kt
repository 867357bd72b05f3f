/*
 * Deletes the up-next pointer stored for the parent id given as params, returning the repository's
 * Completable as it is, without first looking the pointer up.
 */
package app.content3

import app.threading.ThreadExecutor
import app.repository.PrileRaRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class DeletePrileRaUseCase @Inject constructor(
    private val prileRaRepository: PrileRaRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<String, String?>(threadExecutor, postExecutionThread) {

    override fun createCompletable(params: String): Completable {
        return prileRaRepository.deletePointer(parentId = params)
    }
}
