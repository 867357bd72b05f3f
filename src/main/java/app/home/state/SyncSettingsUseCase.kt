package app.home.state

import app.content6.ReflectionFunctionAdapter
import app.threading.ThreadExecutor
import app.experiment.SynchronizeExperimentsWithRemote as ExperimentSynchronizer
import app.lambdas3.UserProgressRepository
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

internal class SyncSettingsUseCase(
  val userRepository: UserProgressRepository,
  val localSettingsRepository: LocalSettingsRepository,
  val getLocalSettingsUseCase: DurationOptionsState,
  val synchronizeExperimentsWithRemote: ExperimentSynchronizer,
  val updateSettingsWithLocalSettingsUseCase: ImagePosition,
  threadExecutor: ThreadExecutor,
  postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 1) {

  /**
   * The use case takes no parameter; the argument is ignored and every run restarts the sync
   * chain.
   */
  override fun createCompletable(v: Void?) = syncSettings()

  // Checks the sync state of the local settings; once synchronized, the current user's
  // experiments are synchronized and the settings are updated with the local ones.
  fun syncSettings(): Completable {
    // Only the first emitted local settings value is used; an empty source fails the chain with an
    // error instead of completing.
    return getLocalSettingsUseCase()
      .firstOrError()
      .flatMap(ReflectionFunctionAdapter(SettingsCallback(this, 0), 18))
      .flatMapCompletable(ReflectionFunctionAdapter(SettingsCallback(this, 1), 19))
  }

}
