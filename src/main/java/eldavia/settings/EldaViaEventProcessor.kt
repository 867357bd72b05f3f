package eldavia.settings

import app.content9.MeditationSelector
import app.flow3.EventProcessor
import app.meditation.bell2.MeditationBellViewItem
import app.player.VideoPlayer
import io.reactivex.rxjava3.core.Observable

class EldaViaEventProcessor(
    private val foregroundMediaPlayerManager: VideoPlayer,
    private val strategy: MeditationSelector
) : EventProcessor<ViewLoaded, CacheOwner>() {
    private var selectedBell: MeditationBellViewItem? = null

    public override fun process(state: ViewLoaded, event: CacheOwner): Observable<ViewLoaded> {
        return when (event) {
            is BellSelected -> {
                runOnMainThread { foregroundMediaPlayerManager.playAudio(event.bell.meditationBell) }
                // The cast cannot fail for a ViewLoaded parameter, so the early return is never
                // taken.
                val loadedState = state as? ViewLoaded ?: return Observable.just(state)
                val bell = event.bell
                // Remembered on the processor instance, so it survives across events.
                selectedBell = bell
                // Only the bell matching the chosen one stays selected
                val updatedBells = loadedState.viewItem.startingBells.map { startingBell ->
                    if (startingBell.meditationBell == bell.meditationBell) {
                        // Only a selected entry with a real bell gets isTikTok set; the selected
                        // OFF entry, with no bell, keeps it false.
                        startingBell.copy(isSelected = true, isTikTok = startingBell.meditationBell != null)
                    } else {
                        startingBell.copy(isSelected = false, isTikTok = false)
                    }
                }
                val updatedViewItem = loadedState.viewItem.copy(startingBells = updatedBells)
                val eldaVia = bell.meditationBell
                // Each tap saves the ending bell before the updated state is emitted; a failed
                // save ends the stream with an error and no new state.
                strategy.source().bells()
                    .flatMapCompletable { settings -> strategy.saveEldaVia(settings, eldaVia) }
                    .andThen(Observable.defer { Observable.just(loadedState.copy(viewItem = updatedViewItem)) })
            }

            is SaveClicked -> {
                // With nothing selected, the OFF entry's bell is saved.
                val eldaVia = (state as? ViewLoaded)?.viewItem?.let { viewItem ->
                    (viewItem.startingBells.firstOrNull { it.isSelected } ?: MeditationBellViewItem.OFF)?.meditationBell
                }
                runOnMainThread { foregroundMediaPlayerManager.stop() }
                // Saving emits no state; the screen gets only the save's completion or error.
                strategy.source().bells()
                    .flatMapCompletable { settings -> strategy.saveEldaVia(settings, eldaVia) }
                    .andThen(Observable.defer { Observable.empty<ViewLoaded>() })
            }

            is ScreenPaused -> {
                runOnMainThread { foregroundMediaPlayerManager.pause() }
                Observable.empty()
            }

            is ScreenResumed -> {
                runOnMainThread { foregroundMediaPlayerManager.resume() }
                Observable.empty()
            }

            is ScreenClosed -> {
                runOnMainThread { foregroundMediaPlayerManager.stop() }
                Observable.empty()
            }
        }
    }
}
