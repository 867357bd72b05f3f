package login

import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import app.auth.callable.OnboardingViewModel

class AddToSecondListUseCase(
    private val loginRepository: OnboardingViewModel,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 1) {

    /**
     * The parameter must be a Boolean; anything else fails the cast before the flag is stored.
     */
    override fun createCompletable(param: Any?): io.reactivex.rxjava3.core.Completable {
        return loginRepository.isUserInitiatedLogoutInProgressCache.add(param as Boolean)
    }
}
