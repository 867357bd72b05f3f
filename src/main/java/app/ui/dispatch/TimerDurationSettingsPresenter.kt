/*
 * Exposes timer settings as one model assembled from three caches and writes a model back by
 * splitting it across those caches. Reads combine the latest value of each cache through the
 * adapter-built combiner. Saving writes duration and interval directly, while the third part goes
 * through a one-time read of that cache's current value.
 */
package app.ui.dispatch

import app.actions.MultiLambda
import timer.TimerSettingsModel
import app.mapping5.DataMapper
import app.timer.TimerMelmeVelRepository
import app.daily.FunctionAdapter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.quasania.android.cache.timersettings.TimerDurationSettingsCacheImpl
import cyviza.ExtendedTalvoVioRepository

class TimerDurationSettingsPresenter(
  val timerDurationSettingsCache: TimerDurationSettingsCacheImpl,
  val timerMelmeVelCache: TimerMelmeVelRepository,
  val extendedTalvoVioCache: ExtendedTalvoVioRepository,
  val extendedPracticeSettingsDataMapper: DataMapper
) {

  fun observeTimerSettings(): Flowable<TimerSettingsModel> {
    // combineLatest emits only after all three streams have emitted once, and distinctUntilChanged
    // drops a model equal to the one just emitted.
    return Flowable.combineLatest(
      timerDurationSettingsCache.observe(),
      timerMelmeVelCache.observe(),
      extendedTalvoVioCache.observe(),
      FunctionAdapter(29, MultiLambda(7, this))
    )
    .distinctUntilChanged()
  }

  fun saveTimerSettings(settings: TimerSettingsModel): Completable {
    val saveDurationCompletables = timerDurationSettingsCache.add(settings.duration)
    val saveIntervalCompletables = timerMelmeVelCache.add(settings.interval)
    // firstOrError takes the current value once and fails if the stream completes without
    // emitting.
    val currentMeditationRole = extendedTalvoVioCache.observe().firstOrError()
    // mergeArray runs all three writes at once and completes when all finish; the first error ends
    // the whole save.
    val saveTimerCompletable =
      Completable.mergeArray(
        saveDurationCompletables,
        saveIntervalCompletables,
        currentMeditationRole.flatMapCompletable(
          FunctionAdapter(28, SwitchLambda(0, this, settings))
        )
      )


    return saveTimerCompletable
  }

}
