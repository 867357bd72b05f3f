package app.home.state

import app.threading.ThreadExecutor
import app.localsettings2.FunctionalAdapter
import app.localsettings2.LocalSettingsRepository
import app.pack.AppCallbackDispatcher
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

internal class ObserveCachedSettingsUseCase(
  val localSettingsRepository: LocalSettingsRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 2) {
  /**
   * Emits a boolean derived from the stored user settings, mapped by dispatcher case 14.
   */
  override fun createFlowable(v: Void?): Flowable<Boolean> {
    return localSettingsRepository.observeUserSettings()
      .map(FunctionalAdapter(AppCallbackDispatcher(14), 6))
      .distinctUntilChanged()
  }
}
