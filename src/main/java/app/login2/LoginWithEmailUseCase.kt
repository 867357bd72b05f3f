/*
 * Logs in with an email by passing the params' email and nullable user id to the repository's
 * loginWithEmail; its completable is returned unchanged.
 */
package app.login2

import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import app.auth.callable.OnboardingViewModel as LoginRepository
import app.scheduling.SchedulerProvider

class LoginWithEmailUseCase(
  private val loginRepository: LoginRepository,
  threadExecutor: ThreadExecutor, postExecutionThread: SchedulerProvider
) : UseCase<EmailLoginParams, Void?>(threadExecutor, postExecutionThread, 1) {

  override fun createCompletable(parameters: EmailLoginParams): Completable = loginRepository
    .loginWithEmail(parameters.email, parameters.userId)
}
