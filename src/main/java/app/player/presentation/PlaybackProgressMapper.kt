/*
 * Turns PlaybackParams into the player's PlaybackViewItem, in one direction only. Both time labels
 * use a DurationFormatter built from the duration, and both fall back to the
 * player_no_duration_set string while a track loads or when the duration is zero. Skipping either
 * way is blocked while the self timer is active or a track is loading, and skipping forward also
 * needs a next content track. reverseMap always throws.
 */
package app.player.presentation

import app.mapper.Mapper
import app.math.RoundingUtils
import app.resources2.ResourceReader
import app.time.DurationFormatter
import java.util.concurrent.TimeUnit
import org.quasania.android.R

class PlaybackProgressMapper constructor(private val stringProvider: ResourceReader) :
    Mapper<PlaybackParams, PlaybackViewItem>() {

    override fun map(params: PlaybackParams): PlaybackViewItem {
        val duration = params.duration
        val position = params.position
        val timeFormatter = DurationFormatter(duration)
        val trackPlaybackState = params.trackPlaybackState
        val isLoading = trackPlaybackState.isLoadingTrack
        val elapsed = if (isLoading || duration == 0L) {
            stringProvider.getString(R.string.player_no_duration_set)
        } else {
            // Rounds the position to whole seconds via RoundingUtils, then converts that back to
            // milliseconds, so the elapsed label is built from whole seconds.
            timeFormatter.format(TimeUnit.SECONDS.toMillis(RoundingUtils.roundToSeconds(position)), false)
        }
        val remaining = if (isLoading || duration == 0L) {
            stringProvider.getString(R.string.player_no_duration_set)
        } else {
            // Remaining time is duration minus position, formatted with the flag set to true,
            // unlike the elapsed label.
            timeFormatter.format(duration - position, true)
        }
        val selfTimerDetails = trackPlaybackState.selfTimerDetails
        val canSkipPrevious = !selfTimerDetails.isActive && !isLoading
        val canSkipNext =
            !selfTimerDetails.isActive && trackPlaybackState.isNextContentTrackAvailable && !isLoading

        // The bar gets the raw, unrounded position and duration as floats, not the rounded values
        // used for the labels.
        val progressState = ProgressState(
            duration = duration,
            progressBarPosition = params.position.toFloat(),
            progressBarDuration = params.duration.toFloat(),
            formattedPosition = elapsed,
            formattedDuration = remaining,
            isUserDragging = params.isUserDragging
        )

        val controlsState = ControlsState(
            isPlaying = trackPlaybackState.isPlaying,
            isLoading = isLoading,
            isEnabled = isLoading,
            canSeekBack = canSkipPrevious,
            canSeekForward = canSkipNext
        )

        val isConnected = params.isConnected
        val progress = progressState
        val controls = controlsState
        return PlaybackViewItem(progress, controls, isConnected)
    }

    override fun reverseMap(item: PlaybackViewItem): PlaybackParams {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
