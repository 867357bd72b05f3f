package app.login2

import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Single as v_2
import login.OnboardingViewModel
import usecase.SingleUseCase

class LoginWithTokenUseCase(
    private val loginRepository: OnboardingViewModel,
    private val postLoginUpdate: SignInUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : SingleUseCase<EmptyResult, TokenLoginParams>(threadExecutor, postExecutionThread) {

    /**
     * An error from the token login ends the chain before postLoginUpdate runs.
     */
    public override fun createSingle(params: TokenLoginParams): v_2<EmptyResult> {
        val token = params.token
        return loginRepository.loginWithToken(token)
            .flatMap { postLoginUpdate.execute(it, params.device) }
    }
}
