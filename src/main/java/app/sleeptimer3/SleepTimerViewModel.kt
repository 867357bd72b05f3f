/*
 * Builds the sleep timer view state by combining the timer state, elapsed-time ticks and a picker
 * flag drawn from three visibility sources. Each combination goes through the domain mapper, and
 * the result goes to handleViewItemLoaded. The streams are wired inside getState, and only when
 * state.d() returns null; the disposables are cleared before rewiring. A separate one-shot check
 * sends a null item when the first activity value is false.
 */
package app.sleeptimer3

import androidx.lifecycle.f0_2
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.interlude.Mapper
import quavevia.ExperimentClient
import app.player.state.PlaybackStateHolder
import app.schedulers.UiSchedulers
import app.state3.ItemType
import app.state3.StateStore
import app.streams.ObservableWrapper
import app.streams.Stream
import app.streams.operators.FilteredSource
import app.util3.subscribeFlowable
import sleeptimer.SleepTimerManager
import timber.log.Timber

class SleepTimerViewModel(
    private val eventProcessor: ExperimentClient,
    private val sleepTimerManager: SleepTimerManager,
    private val playerVisibilityManager: StateStore,
    private val customizeMenuVisibilityManager: PlaybackStateHolder,
    private val domainMapper: Mapper<SleepTimerParams, SleepTimerCountdownViewItem>
) : BaseViewModel<SleepTimerViewState>() {

    override fun getEventProcessor(): EventProcessor = eventProcessor

    override fun getState(): f0_2 {
        // When state.d() is not null, wiring is skipped and the call goes straight to
        // super.getState.
        if (state.d() == null) {
            // Clearing first drops the subscriptions from any earlier wiring, so two sets of
            // listeners never feed the same state.
            disposables.clear()
            val sleepTimerStates = sleepTimerManager.observeState()
            // The elapsed-time source is subscribed to and observed on the main scheduler, then
            // converted to a Flowable so it can join combineLatest.
            val remainingTimes = ObservableWrapper(
                sleepTimerManager.elapsedTime
                    .subscribeOn(UiSchedulers.main())
                    .observeOn(UiSchedulers.main()),
                0
            ).toFlowable()
            val countdownVisibility = playerVisibilityManager
                .observeVisibility(ItemType.SleepTimerCountdown)
            val activeStates = sleepTimerManager.observeIsActive()
            val menuVisibility = ObservableWrapper(
                customizeMenuVisibilityManager
                    .enabledSubject
                    .observeOn(UiSchedulers.main()),
                0
            ).toFlowable()
            // Combines the three visibility sources into the picker visibility flag
            val timerPickerVisibility = Stream.combineLatest(
                countdownVisibility,
                activeStates,
                menuVisibility
            ) { isCountdownVisible: Boolean, isOpen: Boolean, isMenuVisible: Boolean ->
                isCountdownVisible && isOpen && !isMenuVisible
            }
            // Each combined emission becomes one mapper call, and the item may be null when no
            // timer is set and the picker is hidden.
            val viewItems = Stream.combineLatest(
                sleepTimerStates,
                remainingTimes,
                timerPickerVisibility
            ) { sleepTimerState, remainingTimeOp, isTimerPickerVisible ->
                domainMapper.map(
                    SleepTimerParams(
                        sleepTimerState = sleepTimerState,
                        isTimerPickerVisible = isTimerPickerVisible,
                        remainingTimeOp = remainingTimeOp
                    )
                )
            }
            disposables.add(
                viewItems.subscribeFlowable(
                    { handleViewItemLoaded(viewItem = it) },
                    { Timber.e(it) }
                )
            )

            // Only the first activity value is used, and it passes the filter only when it is
            // false, so an idle timer clears the view once at start.
            val firstActiveState = sleepTimerManager.observeIsActive().firstOrError()
            val inactiveOnStart = FilteredSource(firstActiveState, { isActive: Boolean -> !isActive }, 0)
            disposables.add(
                inactiveOnStart.subscribeFlowable(
                    { handleViewItemLoaded(viewItem = null) },
                    { Timber.e(it) }
                )
            )
        }
        // The base class supplies the returned state both on the wiring call and on later calls.
        return super.getState()
    }
}
