/*
 * Turns screen events into audio playback and state updates for choosing an ending bell. A tapped
 * bell is played through the foreground player, and a copy of the loaded state is emitted in which
 * only matching items are selected. Save reads the stored settings once and writes back the
 * selected bell. Pause, resume and close only drive the player. Every player call goes through
 * runOnMainThread. State is emitted only when the incoming state is already ViewLoaded.
 */
package eldavia.settings

import app.content9.MeditationSelector
import app.flow3.EventProcessor
import app.meditation.bell2.MeditationBellViewItem
import app.flow3.ComposableContent
import app.flow3.ComposableScope
import foregroundplayer.ForegroundMediaPlayerManager
import io.reactivex.rxjava3.core.Flowable

class EldaViaEventProcessor(
    private val foregroundMediaPlayerManager: ForegroundMediaPlayerManager,
    private val strategy: MeditationSelector
) : EventProcessor() {
    /**
     * Holds the most recently tapped bell item, set only after the state check passes.
     */
    private var selectedBell: MeditationBellViewItem? = null

    override fun process(state: ComposableScope, event: ComposableContent): Flowable<ViewLoaded> {
        return when (event) {
            is BellSelected -> {
                runOnMainThread { foregroundMediaPlayerManager.playAudio(event.bell.meditationBell) }
                // Playback starts before this check, so a tap before loading still plays the bell
                // but emits nothing.
                val loadedState = state as? ViewLoaded ?: return Flowable.empty()
                val bell = event.bell
                selectedBell = bell
                // Only the bell matching the chosen one stays selected
                val updatedBells = loadedState.viewItem.startingBells.map { startingBell ->
                    if (startingBell.meditationBell == bell.meditationBell) {
                        // The right icon shows only on a selected item that has a real bell; an
                        // item whose meditationBell is null stays selected without it.
                        startingBell.copyWith(isSelected = true, isRightIconVisible = startingBell.meditationBell != null)
                    } else {
                        startingBell.copyWith(isSelected = false, isRightIconVisible = false)
                    }
                }
                val updatedViewItem = loadedState.viewItem.copy(startingBells = updatedBells)
                // Each tap only emits the updated state; the ending bell is saved when Save is
                // clicked.
                Flowable.just(loadedState.copy(viewItem = updatedViewItem))
            }

            is SaveClicked -> {
                // Takes the first selected item, falling back to OFF; eldaVia is null when the
                // state isn't loaded or the chosen item carries no bell.
                val eldaVia = (state as? ViewLoaded)?.viewItem?.let { viewItem ->
                    (viewItem.startingBells.firstOrNull { it.isSelected } ?: MeditationBellViewItem.OFF)?.meditationBell
                }
                runOnMainThread { foregroundMediaPlayerManager.stop() }
                // A null eldaVia disables the ending bell and keeps the stored endBell; otherwise
                // the ending bell is enabled with the chosen one. The stream completes without
                // emitting any state.
                strategy.observeSettings().firstOrError()
                    .flatMapCompletable { settings -> strategy.saveSettings(settings.copy(isEndBellEnabled = eldaVia != null, endBell = eldaVia ?: settings.endBell)) }
                    .andThen(Flowable.defer { Flowable.empty<ViewLoaded>() })
            }

            is ScreenPaused -> {
                // Pause, resume and close emit no state.
                runOnMainThread { foregroundMediaPlayerManager.pause() }
                Flowable.empty()
            }

            is ScreenResumed -> {
                runOnMainThread { foregroundMediaPlayerManager.resume() }
                Flowable.empty()
            }

            is ScreenClosed -> {
                runOnMainThread { foregroundMediaPlayerManager.stop() }
                Flowable.empty()
            }
            else -> Flowable.empty()
        }
    }
}
