/*
 * Runs a token login as a UseCase and returns the user emitted by the repository's loginWithToken.
 */
package app.login2

import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Single
import app.auth.callable.OnboardingViewModel
import app.lambdas3.UserDataModel
import app.util.optional.UseCase

class LoginWithTokenUseCase(
    private val loginRepository: OnboardingViewModel,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<TokenLoginParams, UserDataModel>(threadExecutor, postExecutionThread, 4) {

    /**
     * The signed-in user; an error from the token login ends the chain.
     */
    public override fun createSingle(params: TokenLoginParams): Single<UserDataModel> {
        // Only the token is forwarded; params.device is not used by this call.
        val token = params.token
        return loginRepository.loginWithToken(token)
    }
}
