/*
 * Builds a stream of UserOnboardingState from two repository streams: the user's remaining codes
 * and the completed onboarding steps. Each state is made from the newest value of each stream.
 */
package app.onboarding3

import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable as g_2
class ObserveUserOnboardingStateUseCase(
    val userRepository: UserRepository,
    val onboardingStepsRepository: OnboardingStepsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 2) {

    public override fun createFlowable(params: Void?): g_2<UserOnboardingState> {
        // Each user value is reduced to remainingCodes, which becomes the first
        // UserOnboardingState argument; completed steps become the second.
        val userObservable = userRepository.observeUserData().map({ it.remainingCodes })

        val onboardingStepsObservable = onboardingStepsRepository.observeCompletedSteps()

        // i() combines the latest values of both sources; r() drops consecutive duplicates
        return g_2.i(
            userObservable,
            onboardingStepsObservable,
            ::UserOnboardingState
        )
            .r()
    }
}
