/*
 * Stores a boolean in the open-access repository through AddBooleanTask, creating the task anew on
 * each subscription.
 */
package app.invite

import app.cache.trial.AddBooleanTask
import app.cache.trial.OpenAccessTrialStartedRepository
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class SetOpenAccessFlag(
    private val openAccessRepository: OpenAccessTrialStartedRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Boolean, Any>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(booleanParameter: Boolean): Completable =
        Completable.defer { AddBooleanTask(openAccessRepository, booleanParameter, 0).call() as Completable }
}
