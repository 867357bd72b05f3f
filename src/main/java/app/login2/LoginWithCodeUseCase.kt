package app.login2

import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Single
import app.auth.callable.OnboardingViewModel
import app.lambdas3.UserDataModel
import app.util.optional.UseCase

class LoginWithCodeUseCase(
    private val loginRepository: OnboardingViewModel,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<LoginConfirmationParams, UserDataModel>(threadExecutor, postExecutionThread, 4) {

    /**
     * The login result is the signed-in user (the post-login update, SignInUseCase, is another
     * version's and stays out; the device in the params is not sent).
     */
    public override fun createSingle(params: LoginConfirmationParams): Single<UserDataModel> {
        val email = params.email
        val confirmationCode = params.confirmationCode
        val userId = params.userId
        // Email and userId may be null and are passed through unchanged; the repository decides
        // which one identifies the account.
        return loginRepository.loginWithCode(email, confirmationCode, userId)
    }
}
