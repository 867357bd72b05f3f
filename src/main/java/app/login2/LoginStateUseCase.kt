/*
 * Reads the cached last-login date as a single Optional, used as this use case's Single result and
 * called directly by LoginCheckUseCase.
 */
package app.login2

import app.util.optional.Empty
import app.util.optional.Optional
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Single
import app.auth.callable.OnboardingViewModel as LoginRepository
import app.scheduling.SchedulerProvider

class LoginStateUseCase(
  private val loginRepository: LoginRepository,
  threadExecutor: ThreadExecutor, postExecutionThread: SchedulerProvider
) : UseCase<Void?, Optional<*>>(threadExecutor, postExecutionThread, 4) {

  /**
   * Same lookup as observeLoginState, so both entry points see identical results.
   */
  override fun createSingle(parameters: Void?): Single<Optional<*>> = observeLoginState()

  // Takes the first stored value, falling back to Empty.
  fun observeLoginState(): Single<Optional<*>> = loginRepository.loginDateCache.observe().first(Empty).map<Optional<*>> { it }
}
