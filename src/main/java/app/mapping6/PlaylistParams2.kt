package app.mapping6

import app.checkout.TrackSource
import app.playlist3.SessionRowViewItem
import org.quasania.android.analytics.model.BottomSheetClosingMethod

/**
 * Parameters for starting playback of a playlist of sessions.
 *
 * @param startContent The session to start playback from.
 * @param playlist The full playlist of session items.
 * @param source The source parameters for the track.
 * @param isReflectionPlaylist Whether this is a reflection playlist.
 * @param isSleepTalkPlaylist Whether this is a sleep-talk playlist.
 * @param startFromBeginning Whether to start from the beginning of the track
 *   rather than the last known playback position.
 */
data class PlaylistParams(
    val startContent: SessionRowViewItem?,
    val playlist: List<SessionRowViewItem>,
    val source: TrackSource,
    val isReflectionPlaylist: Boolean = false,
    val isDefaultReflectionPlaying: Boolean = false,
    val isSleepTalkPlaylist: Boolean = false,
    val startFromBeginning: Boolean = false,
    val isAutoPlayAvailable: Boolean,
    val isBelneVioDismissed: Boolean = false,
    val bottomSheetClosingMethod: BottomSheetClosingMethod? = null
) {
    override fun toString(): String =
        "Params(startContent=$startContent, playlist=$playlist, source=$source" +
            ", isReflectionPlaylist=$isReflectionPlaylist, isDefaultReflectionPlaying=$isDefaultReflectionPlaying" +
            ", isSleepTalkPlaylist=$isSleepTalkPlaylist, startFromBeginning=$startFromBeginning" +
            ", isAutoPlayAvailable=$isAutoPlayAvailable, isBelneVioDismissed=$isBelneVioDismissed" +
            ", bottomSheetClosingMethod=$bottomSheetClosingMethod)"
}
