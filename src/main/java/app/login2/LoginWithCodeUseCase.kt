package app.login2

import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Single as v_2
import login.OnboardingViewModel
import usecase.SingleUseCase

class LoginWithCodeUseCase(
    private val loginRepository: OnboardingViewModel,
    private val postLoginUpdate: SignInUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : SingleUseCase<EmptyResult, LoginConfirmationParams>(threadExecutor, postExecutionThread) {

    /**
     * The login result is handed on to postLoginUpdate together with the device, so its Single
     * only emits once both steps succeed.
     */
    public override fun createSingle(params: LoginConfirmationParams): v_2<EmptyResult> {
        val email = params.email
        val confirmationCode = params.confirmationCode
        val userId = params.userId
        // Email and userId may be null and are passed through unchanged; the repository decides
        // which one identifies the account.
        return loginRepository.loginWithCode(email, confirmationCode, userId)
            .flatMap { postLoginUpdate.execute(it, params.device) }
    }
}
