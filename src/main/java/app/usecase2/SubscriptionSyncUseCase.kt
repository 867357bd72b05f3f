/*
 * Syncs the subscription, refreshes pack content and then updates widgets if needed, all as one
 * completable.
 */
package app.usecase2

import app.content2.PackContentRepository
import app.threading.ThreadExecutor
import app.rx.Completable
import app.scheduling.SchedulerProvider
import app.subscription.data.ProgramPlayer
import app.util.optional.UseCase
import widget2.UpdateWidgetsIfNecessaryUseCase

class SubscriptionSyncUseCase(
    private val subscriptionRepository: ProgramPlayer,
    private val contentRepository: PackContentRepository,
    private val updateWidgetsIfNecessaryUseCase: UpdateWidgetsIfNecessaryUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 0) {

    override fun buildCompletable(): Completable {
        // concatArray subscribes to each source only after the one before it completes, so the
        // steps run in the listed order; an error from any step ends the chain and the later steps
        // do not run.
        return Completable.concatArray(
            subscriptionRepository.syncSubscription(),
            contentRepository.updateContent(),
            updateWidgetsIfNecessaryUseCase.createSingle(null).ignoreElement()
        )
    }
}
