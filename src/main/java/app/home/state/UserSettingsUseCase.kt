/*
 * Loads the current user's settings into the local settings cache once, as a Completable run
 * through the shared UseCase base.
 */
package app.home.state

import app.threading.ThreadExecutor
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.support.FetchUserStatusUseCase
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class UserSettingsUseCase(
  val getUserUseCase: FetchUserStatusUseCase,
  val localSettingsRepository: LocalSettingsRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 1) {

  override fun createCompletable(v: Void?): Completable {
    // firstOrError uses only the first user emitted and fails if the stream completes empty, so
    // then nothing is cached.
    return getUserUseCase
      .userRepository.observeUser()
      .firstOrError()
      .flatMapCompletable { localSettingsRepository.loadUserSettingsToCache(it) }
  }
}
