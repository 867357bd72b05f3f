package login

import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable
import app.auth.callable.OnboardingViewModel

class LoginMapUseCase(
    private val loginRepository: OnboardingViewModel,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 2) {

    /**
     * Takes no parameter; whether a log out the user asked for is in progress (false while unset).
     */
    override fun createFlowable(v: Any?): Flowable<Boolean> {
        v as Void?
        val secondStatus = loginRepository.isUserInitiatedLogoutInProgressCache.observe()

        return secondStatus.map { it.getOrNull() ?: false }
    }
}
