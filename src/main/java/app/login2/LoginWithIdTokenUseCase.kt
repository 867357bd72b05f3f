package app.login2

import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Single as v_2
import login.OnboardingViewModel
import usecase.SingleUseCase

class LoginWithIdTokenUseCase(
    private val loginRepository: OnboardingViewModel,
    private val postLoginUpdate: SignInUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : SingleUseCase<EmptyResult, IdTokenLoginParams>(threadExecutor, postExecutionThread) {

    /**
     * An error from the token login ends the chain before postLoginUpdate runs.
     */
    public override fun createSingle(params: IdTokenLoginParams): v_2<EmptyResult> {
        val idToken = params.token
        return loginRepository.loginWithIdToken(idToken)
            .flatMap { postLoginUpdate.execute(it, params.device) }
    }
}
