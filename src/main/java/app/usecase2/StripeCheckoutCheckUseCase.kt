/*
 * Asks the repository to check the Stripe checkout and hands its Single back as this use case's
 * result.
 */
package app.usecase2

import app.threading.ThreadExecutor
import app.rx.Single
import app.scheduling.SchedulerProvider
import app.subscription.data.ProgramPlayer
import app.util.optional.UseCase

class StripeCheckoutCheckUseCase(
    private val subscriptionRepository: ProgramPlayer,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 4) {

    /**
     * The input is ignored.
     */
    override fun createSingle(input: Void?): Single<Void?> {
        return subscriptionRepository.checkStripeCheckout()
    }

}
