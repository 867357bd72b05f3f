package app.home.state

import app.threading.ThreadExecutor
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

internal class ObserveCachedSettingsUseCase(
  val localSettingsRepository: LocalSettingsRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 2) {
  /**
   * Emits whether the stored user settings turn debug logs on (false while none are stored).
   */
  override fun createFlowable(v: Void?): Flowable<Boolean> {
    return localSettingsRepository.observeUserSettings()
      .map { it.getOrNull()?.isDebugLogsEnabled ?: false }
      .distinctUntilChanged()
  }
}
