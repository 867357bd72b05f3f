/*
 * Chains the deep-link delay stream ahead of the trial-started check. The check is built only
 * through DispatchCallable case 0, which reads isUserTrialStartedUseCase back from this instance.
 */
package app.invite

import flowops.AndThenFlow
import io.reactivex.rxjava3.core.Flowable as Stream
import rxops.DeferredSource
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase

class DeepLinksTrialCompletable(
    val delayUntilDeepLinksExecutedUseCase: DelayUntilDeepLinksExecutedUseCase,
    val isUserTrialStartedUseCase: IsUserTrialStartedUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Unit>(threadExecutor, postExecutionThread, 2) {
    // Waits for pending deep links before checking whether the trial has started
    override fun createFlowable(o: Void?): Stream<Unit> {
        val delay = delayUntilDeepLinksExecutedUseCase.create()
        // isUserTrialStartedUseCase.create() is not called here. It runs when DeferredSource
        // invokes the callable.
        val trialStarted = DeferredSource(3, DispatchCallable(0, this))
        return AndThenFlow(1, delay, trialStarted)
    }
}
