/*
 * Works like ObserveOpenAccessState but reads the extended cache and compares against
 * OpenAccessTrial: it emits true while the user's trial type is at or beyond that value and the
 * extended flag is not set.
 */
package app.invite

import app.cache.trial.OpenAccessTrialStartedRepository
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.lambdas3.UserProgressRepository
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class ObserveOpenAccessTrialState(
    private val userRepository: UserProgressRepository,
    private val openAccessRepository: OpenAccessTrialStartedRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Boolean>(threadExecutor, postExecutionThread, 2){

    override fun createFlowable(parameter: Void?) = observeTrialState()

    fun observeTrialState(): Flowable<Boolean> {
        val userFlowable = userRepository.observeUser()

        // Missing extended values read as false, and distinctUntilChanged keeps an unchanged value
        // from re-emitting the combined result.
        val extendedTrialTokenFlowable = openAccessRepository.extendedCache.observe()
            .map { it.orElse(false) }
            .distinctUntilChanged()

        return Flowable.combineLatest(userFlowable, extendedTrialTokenFlowable) { user, ready -> user.trialType >= TrialType.OpenAccessTrial && !ready }
    }
}
