/*
 * Requests a PIN by passing the string parameter unchanged to the repository's requestPin and
 * returning its completable as the use case's result.
 */
package app.login2

import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import app.auth.callable.OnboardingViewModel as LoginRepository
import app.scheduling.SchedulerProvider

class LoginRequestUseCase(
  private val loginRepository: LoginRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: SchedulerProvider
) : UseCase<String, Unit>(threadExecutor, postExecutionThread, 1) {

  override fun createCompletable(parameters: String): Completable = loginRepository.requestPin(parameters)
}
