/*
 * Builds a Flowable from the repository's two observed lists. Both streams and a StatusCombiner
 * wrapped in a FunctionAdapter are passed to Flowable's i factory, and its result is returned
 * unchanged.
 */
package login

import adapters.FunctionAdapter
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable as g_2
import onboarding.OnboardingViewModel
import status.StatusCombiner

/**
 * Passes 2 to UseCase, as LoginMapUseCase, the other Flowable use case, does.
 */
class CombinedLoginStatusUseCase(
    private val loginRepository: OnboardingViewModel,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 2) {

    override fun createFlowable(v: Any?): g_2<Any?> {
        // Only null passes this cast, since Void has no usable instances; any other argument
        // throws ClassCastException.
        v as Void?
        val firstStatus = loginRepository.firstList.observe()
        val secondStatus = loginRepository.secondList.observe()
        val combiner = StatusCombiner(13, 0.toByte())

        return g_2.i(
            firstStatus, secondStatus, FunctionAdapter(9, combiner)
        )
    }
}
