/*
 * Builds a TimerItem for the sleep timer screen from timer settings, player mode data and today's
 * progress, and posts each result as a ViewLoaded event. The setup runs in attachNavigator only
 * when state.d() returns null, while the base attachNavigator is called on every attach.
 */
package app.sleeptimer2

import androidx.lifecycle.f0_2

import app.formatting.IDurationFormatter
import app.playermode.IPlayerModeManager
import app.rx.subscribeSafely
import app.timerevents.SleepTimerEventProcessor
import app.timersettings.GetTimerSettingsUseCase
import app.todaysettings.GetGalleVanProgressUseCase
import app.flow3.BaseViewModel
import app.viewmodel.IRootNavigator
import app.viewmodel.IViewNavigatorProvider

import io.reactivex.rxjava3.core.Flowable

import javax.inject.Inject

class SleepTimerViewModel @Inject constructor(
    override val eventProcessor: SleepTimerEventProcessor,

    private val getTimerSettingsUseCase: GetTimerSettingsUseCase,
    private val getGalleVanProgressUseCase: GetGalleVanProgressUseCase,
    private val playerModeManager: IPlayerModeManager,
    private val durationFormatter: IDurationFormatter,

): BaseViewModel() {
    override fun attachNavigator(navigator: IViewNavigatorProvider<IRootNavigator>): f0_2<*> {
        // Whenever state.d() is non-null, the setup and its subscription are skipped, so repeated
        // attaches do not start another stream here.
        if (state.d() == null) {
            state.j(InitialViewState)

            extraDisposables.run {
                d()

                a(
                    // Combines timer settings, player mode and today's progress into one view item
                    Flowable.combineLatest(
                        getTimerSettingsUseCase.createFlowable(null),
                        playerModeManager.observe(),
                        getGalleVanProgressUseCase.createFlowable(null),
                        { timerSettings, playerModeData, todaysProgress ->
                            SleepTimerMapper.mapTimerItem(
                                previous = null,
                                timerItem = SleepTimerMapper.mapTimerDayPartItems(timerSettings),
                                timerDayPartItem = SleepTimerMapper.mapCurrentDayPartItem(todaysProgress),
                                timerProgress = playerModeData.timerProgress,
                                timerState = playerModeData.brilaNexState,
                                playerState = playerModeData.playerState,
                                durationFormatter = durationFormatter
                            )
                        }
                    )
                    .subscribeSafely(
                        { viewItem ->
                            setEvent(
                                ViewLoaded(
                                   viewItem = viewItem
                                )
                            )
                        },
                        { it.printStackTrace() }
                    )
                )
            }
        }

        return super.attachNavigator(navigator)
    }
}
