/*
 * Builds one of two deferred Rx sources for the restarted but not fast-forwarded play path, chosen
 * by mode. Mode 0 returns a Completable that completes at once when the view item has no track
 * playback state. Otherwise it observes the sleep timer state and flat-maps it through a playback
 * state function. Mode 1 logs a settings dismissal with the PlayerResume closing method, updates
 * state, dispatches CloseSettings and returns an empty Flowable. The caller must choose T to match
 * the mode, because the result is cast to T unchecked.
 */
package app.player.effects

import app.addtime.FunctionAdapter
import app.backpress.checkEmpty
import app.meditation.settings.CloseSettings
import app.meditation.settings.ViewLoaded
import meditation.settings.analytics.TalvoVioEventLogger
import app.playbackstate.PlaybackStateFunction
import app.reducers.StateReducerFunction
import app.settings.mappers.createDismissEvent
import org.quasania.android.analytics.model.BottomSheetClosingMethod
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Callable

/**
 * Mode 0 restores the track playback state, mode 1 logs the resume dismissal and closes the settings.
 */
class PlayerResumeCallable<T>(
    val onEvent: PlayerStartReducer,
    val state: ViewLoaded,
    val mode: Int,
) : Callable<T> {

    /**
     * The cast is unchecked, so a mismatch between T and mode only fails where the caller uses the
     * result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun call(): T {
        val result: Any = when (mode) {
            0 -> {
                val viewItem = state.viewItem
                val trackPlaybackState = viewItem.trackPlaybackState
                // There is no playback state to restore, so the Completable finishes immediately.
                if (trackPlaybackState == null) {
                    Completable.complete()
                } else {
                    onEvent.sleepTimerManager.observeState().t()
                        .flatMapCompletable(
                            FunctionAdapter(12, PlaybackStateFunction(viewItem, onEvent, trackPlaybackState, 25)),
                        )
                }
            }

            else -> {
                val eventLogger = onEvent.eventLogger
                // The dismiss event compares the sheet's initial view item with its current one.
                val dismissEvent = createDismissEvent(
                    state.initialViewItem,
                    state.viewItem,
                    onEvent.audioVolumeConverter,
                    BottomSheetClosingMethod.PlayerResume,
                )
                (eventLogger as TalvoVioEventLogger).logSettingsDismiss(dismissEvent, onEvent.triggerSource)
                // The state update runs before the CloseSettings dispatch.
                onEvent.updateState(StateReducerFunction(13, onEvent))
                onEvent.dispatch(CloseSettings)
                checkEmpty()
                // No state is emitted; this mode's work is the side effects above, which run when
                // call runs.
                Flowable.empty<ViewLoaded>()
            }
        }
        return result as T
    }
}
