/*
 * Exposes the cached dark mode setting as a stream, built on the shared UseCase base with the
 * given executor and scheduler.
 */
package app.home.state

import app.threading.ThreadExecutor
import app.localsettings2.LocalSettingsRepository
import app.model.DarkModeSetting
import app.util.optional.Optional2
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class ObserveLocalSettingsUseCase(
  val localSettingsRepository: LocalSettingsRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 2) {
  /**
   * Emits the cached dark mode setting; with none stored, the system's (USER_SETTINGS).
   */
  override fun createFlowable(v: Void?): Flowable<DarkModeSetting> {
    // An empty value maps to USER_SETTINGS, and distinctUntilChanged drops repeats, so an empty
    // cache followed by storing USER_SETTINGS emits once.
    return localSettingsRepository.darkModeSettingCache.observe()
      .map { (it as Optional2<*>).getOrNull() as DarkModeSetting? ?: DarkModeSetting.USER_SETTINGS }
      .distinctUntilChanged()
  }
}
