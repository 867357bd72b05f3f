/*
 * Saves a last-login date once, when the user is logged in but no date is stored yet. It zips the
 * cached date lookup from LoginStateUseCase with the logged-in check, and saves only in that case;
 * otherwise it completes without writing.
 */
package app.login2

import auth.IsUserLoggedInUseCase
import app.util.optional.Empty
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import logindata.LoginRepository
import app.scheduling.SchedulerProvider

class LoginCheckUseCase(
  private val loginRepository: LoginRepository,
  private val getLastLoginDateUseCase: LoginStateUseCase,
  private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
  threadExecutor: ThreadExecutor, postExecutionThread: SchedulerProvider
) : UseCase<Void?, Void?>(threadExecutor, postExecutionThread, 1) {

  override fun createCompletable(parameters: Void?): Completable = Single.zip(
    getLastLoginDateUseCase.observeLoginState(),
    isUserLoggedInUseCase.createObservable(null).t(),
    ::Pair
  ).flatMapCompletable { (lastLoginDate, isLoggedIn) ->
    if (isLoggedIn && lastLoginDate == Empty) {
      // Zip needs both Singles to succeed, so an error in either fails before any save.
      loginRepository.saveLastLoginDate()
    } else {
      Completable.complete()
    }
  }
}
