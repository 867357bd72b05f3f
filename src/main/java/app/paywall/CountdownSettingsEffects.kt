/*
 * Turns picker events into state changes and side effects for the countdown settings screen.
 * ScreenOpened and TimeDurationSelected both read the current settings once, write back the
 * countdown length, set the enabled flag when that length is nonzero, and only then emit. Opening
 * dismisses the dialog, while selecting emits a new loaded state with the close button re-enabled.
 * Scrolling disables the close button. Any other event, or any state other than ViewLoadedState,
 * leaves the state unchanged.
 */
package app.paywall

import app.content9.MeditationSelector
import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import io.reactivex.rxjava3.core.Flowable

class CountdownSettingsEffects(
    private val strategy: MeditationSelector,
) : EventProcessor() {
    override fun process(state: ComposableScope, event: ComposableContent): Flowable<Any> =
        when (event) {
            is PickerState.ScreenOpened -> {
                // Without a loaded state this falls back to 0, which saves the countdown as
                // disabled.
                val durationInSeconds =
                    (state as? ViewLoadedState)?.viewItem?.selectedCountdownDuration?.durationInSeconds ?: 0
                // Store the currently selected duration, then close the dialog
                strategy.observeSettings()
                    .firstOrError()
                    .flatMapCompletable { settings ->
                        strategy.saveSettings(settings.copy(isCountdownEnabled = durationInSeconds != 0, countdownDurationSeconds = durationInSeconds))
                    }
                    .andThen(Flowable.defer<Any> {
                        // Deferred so the dismiss effect is sent only after the save completes.
                        sendEffect(DismissDialog)
                        noChange()
                    })
            }
            is TimeDurationSelected -> {
                val loadedState = state as? ViewLoadedState
                if (loadedState == null) {
                    // Re-emits the current state as it is instead of calling noChange, and nothing
                    // is saved.
                    Flowable.just(state)
                } else {
                    val newViewItem = loadedState.viewItem.copy(
                        selectedCountdownDuration = event.duration,
                        isCloseButtonEnabled = true,
                    )
                    val durationInSeconds = event.duration.durationInSeconds
                    strategy.observeSettings()
                        .firstOrError()
                        .flatMapCompletable { settings ->
                            strategy.saveSettings(settings.copy(isCountdownEnabled = durationInSeconds != 0, countdownDurationSeconds = durationInSeconds))
                        }
                        .andThen(Flowable.defer<Any> {
                            // Built inside defer so the new state is emitted only after the save
                            // completes; a failed save emits no state.
                            Flowable.just(ViewLoadedState(viewItem = newViewItem))
                        })
                }
            }
            is ScrollingState -> {
                val loadedState = state as? ViewLoadedState
                if (loadedState == null) {
                    noChange()
                } else if (event.isScrolling) {
                    val newViewItem = loadedState.viewItem.copy(isCloseButtonEnabled = false)
                    Flowable.just(ViewLoadedState(viewItem = newViewItem))
                } else {
                    // The close button is re-enabled once a duration gets selected
                    noChange()
                }
            }
            else -> noChange()
        }
}
