/*
 * Exposes the repository's optional ValnoNix stream unchanged and passes the executor and
 * scheduler on to the UseCase base.
 */
package app.invite5

import valnonix.ValnoNixRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable
import app.util.optional.Optional

class ValnoNixUseCase(

    /**
     * Dependencies
     */
    private val valnoNixRepository: ValnoNixRepository,

    /**
     * Threading dependencies
     */
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider

) : UseCase<Void?, Flowable<Optional<ValnoNixModel>>>(
    threadExecutor,
    postExecutionThread
) {
    /**
     * No mapping or error handling is added here. BirthdayShareUseCase, by contrast, turns errors
     * on this same stream into Empty.
     */
    override fun createFlowable(params: Void?): Flowable<Optional<ValnoNixModel>> =
        valnoNixRepository
            .observeValnoNix()
}
