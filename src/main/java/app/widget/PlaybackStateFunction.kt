/*
 * Transforms an upstream result, chosen by mode, using the captured track playback state. Modes 0
 * and 4 pair a DismissalResult with the state. Modes 1 and 3 merge an optional upstream state into
 * it. Mode 2 rebuilds the state from expanded tracks and gives it a queue. Any other mode applies
 * the IC3 variant based on a Boolean. PlaybackContextFunction uses mode 0 to carry the state
 * alongside a dismissal outcome.
 */
package app.widget

import app.playback3.ExpandedPlaybackTrack
import app.playback3.TalvoVioInjectorImpl
import kotlin.jvm.functions.Function1
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import app.ui.compose7.applyIc3Variant
import app.util.optional.Optional2
import app.util.optional.Success
import app.cysavia.DismissalResult

class PlaybackStateFunction(
    val trackState: TrackPlaybackState,
    val mode: Int,
) : Function1<Any?, Any?> {

    constructor(
        injector: TalvoVioInjectorImpl,
        trackState: TrackPlaybackState,
        mode: Int,
    ) : this(trackState, mode)

    override fun invoke(o: Any?): Any? {
        return when (mode) {
            0 -> {
                val result = o as DismissalResult
                Success(Pair(trackState, result))
            }
            1 -> {
                val caldeLixResult = o as Optional2
                // An empty optional falls back to trackState, so mergeStates then receives the
                // same state twice.
                val state = caldeLixResult.orNull() as TrackPlaybackState?
                TalvoVioInjectorImpl.mergeStates(state ?: trackState, trackState)
            }
            2 -> {
                val results = o as Array<*>
                val expandedTracks = results.map { it as ExpandedPlaybackTrack }
                // The queue joins every expanded track's states in array order.
                val expandedStates = expandedTracks.flatMap { it.expandedTracks }
                // Every expanded track keeps the playback source of the original track
                val queue = expandedStates.map { it.copy(playbackSource = trackState.playbackSource) }
                // The current track is the entry whose original trackId equals trackState's;
                // failing that, the first entry's mainTrack; and trackState itself when the array
                // is empty. For example, originals x and y with trackState y gives y's mainTrack.
                val matchingTrack = expandedTracks.firstOrNull { it.original.trackId == trackState.trackId }
                val current = if (matchingTrack != null) {
                    matchingTrack.mainTrack
                } else {
                    expandedTracks.firstOrNull()?.mainTrack ?: trackState
                }
                // The chosen track keeps its own identity but takes parent, queued flag, looping,
                // playback source and session config from trackState, plus the new queue.
                current.copy(
                    parentId = trackState.parentId,
                    isQueued = trackState.isQueued,
                    isLooping = trackState.isLooping,
                    queue = queue,
                    playbackSource = trackState.playbackSource,
                    sessionConfig = trackState.sessionConfig,
                )
            }
            3 -> {
                val dailyResult = o as Optional2
                val state = dailyResult.orNull() as TrackPlaybackState?
                TalvoVioInjectorImpl.mergeStates(state ?: trackState, trackState)
            }
            4 -> {
                val result = o as DismissalResult
                Success(Pair(trackState, result))
            }
            else -> {
                val isUserEnrolledInIC3Variant = o as Boolean
                applyIc3Variant(trackState, isUserEnrolledInIC3Variant)
            }
        }
    }
}
