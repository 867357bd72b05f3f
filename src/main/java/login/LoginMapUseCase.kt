package login

import adapters.FunctionAdapter
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable as g_2
import onboarding.OnboardingViewModel
import app.navigation9.r0_2

class LoginMapUseCase(
    private val loginRepository: OnboardingViewModel,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 2) {

    /**
     * Takes no parameter; only the second list is observed.
     */
    override fun createFlowable(v: Any?): g_2 {
        v as Void?
        val secondStatus = loginRepository.secondList.observe()
        // Each status from the second list is mapped before it reaches subscribers.
        val mapper = FunctionAdapter(10, r0_2(21))

        return secondStatus.map(mapper)
    }
}
