package app.auth2

import app.threading.ThreadExecutor
import app.auth.callable.OnboardingViewModel
import app.scheduling.SchedulerProvider
import app.startup.tasks.StartupTasks
import app.lambdas3.UserProgressRepository
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class ObserveLoginStateUseCase constructor(
    private val authRepository: StartupTasks,
    private val loginRepository: OnboardingViewModel,
    private val userRepository: UserProgressRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any>(threadExecutor, postExecutionThread, 2) { // use case kind: flowable
    override fun createFlowable(params: Void?): Flowable<Any> {
        // The session token that sign-in keeps is only observed after refresh completes; if refresh
        // fails, the cache is never subscribed to.
        return loginRepository.refresh()
            .andThen(Flowable.defer<Any> { authRepository.authCache.observe() })
            .distinctUntilChanged()
    }
}
