/*
 * Saves a subscription through the repository and then runs the widget-refresh use case, as one
 * completable chain.
 */
package app.usecase2

import app.usecase.RefreshWidgetsUseCase
import app.threading.ThreadExecutor
import billing.SubscriptionModel
import app.rx.Completable
import app.scheduling.SchedulerProvider
import app.subscription.data.ProgramPlayer
import app.util.optional.UseCase

class MarkAllContentAvailableUseCase(
    private val subscriptionRepository: ProgramPlayer,
    private val markAllContentAvailableUseCase: RefreshWidgetsUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<SubscriptionModel, Any?>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: SubscriptionModel): Completable {
        // The refresh step is built inside defer, so buildCompletable on the refresh use case is
        // called only when the chain reaches it after the update step.
        return subscriptionRepository.updateSubscription(params)
            .andThen(Completable.defer { markAllContentAvailableUseCase.buildCompletable() })
    }
}
