/*
 * Runs an ID-token login as a UseCase and returns the user emitted by the repository's
 * loginWithIdToken.
 */
package app.login2

import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Single
import app.auth.callable.OnboardingViewModel
import app.lambdas3.UserDataModel
import app.util.optional.UseCase

class LoginWithIdTokenUseCase(
    private val loginRepository: OnboardingViewModel,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<IdTokenLoginParams, UserDataModel>(threadExecutor, postExecutionThread, 4) {

    /**
     * The signed-in user; an error from the token login ends the chain.
     */
    public override fun createSingle(params: IdTokenLoginParams): Single<UserDataModel> {
        // Only the token is passed on; the device carried in the params is not read here.
        val idToken = params.token
        return loginRepository.loginWithIdToken(idToken)
    }
}
