/*
 * Passes the boolean straight to the repository's observeTrialStarted and returns its Completable,
 * which is created at call time rather than on subscription.
 */
package app.invite

import app.cache.trial.OpenAccessTrialStartedRepository
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class SetOpenAccessDisplayed(private val openAccessRepository: OpenAccessTrialStartedRepository, threadExecutor: ThreadExecutor, postExecutionThread: SchedulerProvider) : UseCase<Boolean, Any>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(booleanParameter: Boolean) = openAccessRepository.observeTrialStarted(booleanParameter)
}
