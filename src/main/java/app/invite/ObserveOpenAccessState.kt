/*
 * Emits true while the user's trial type is at or beyond AskToPlay and the cached trial-started
 * flag is not set, recomputing whenever either source changes.
 */
package app.invite

import app.cache.trial.OpenAccessTrialStartedRepository
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.lambdas3.UserProgressRepository
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class ObserveOpenAccessState(
    private val userRepository: UserProgressRepository,
    private val openAccessRepository: OpenAccessTrialStartedRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Boolean>(threadExecutor, postExecutionThread, 2) {

    override fun createFlowable(parameter: Void?) = observeState()

    fun observeState(): Flowable<Boolean> {
        val userFlow = userRepository.observeUser()

        // An absent cached value counts as false, and repeated values are dropped, so only a real
        // change to the flag triggers a recomputation.
        val trialStartedStateFlow = openAccessRepository.cache.observe()
            .map { it.orElse(false) }
            .distinctUntilChanged()

        // combineLatest emits nothing until both the user and the flag have produced a value.
        return Flowable.combineLatest(userFlow, trialStartedStateFlow) { user, isTrialStarted ->
            user.trialType >= TrialType.AskToPlay && !isTrialStarted
        }
    }
}
