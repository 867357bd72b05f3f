/*
 * Turns a track playback state into the compact player row: a title, the remaining time as text,
 * the image, the play flag and whether artwork shows. Mapping runs one way only, and reverseMap
 * always throws.
 */
package app.quatatix

import app.audio.isInterlude
import app.mapper.Mapper
import app.mapping6.DurationFormatter
import app.resources2.ResourceReader
import org.quasania.android.R
import org.quasania.presentation.playerModeManager.TrackPlaybackState

class MinimizedPlayerMapper(
    private val stringProvider: ResourceReader,
    private val durationFormatter: DurationFormatter
) : Mapper<TrackPlaybackState, MinimizedPlayerViewItem> {

    override fun map(model: TrackPlaybackState): MinimizedPlayerViewItem {
        return createMinimizedItem(model)
    }

    override fun reverseMap(viewModel: MinimizedPlayerViewItem): TrackPlaybackState {
        throw UnsupportedOperationException("This operation is not supported")
    }

    fun createMinimizedItem(model: TrackPlaybackState): MinimizedPlayerViewItem {
        // Timer-like tracks get a fixed label, checked in this order: countdown, then interlude,
        // then self-timer. Any label also hides the artwork further down.
        val timerDescriptionText = if (model.isCountdown()) {
            stringProvider.getString(R.string.player_countdown_title)
        } else if (model.audioType.isInterlude) {
            stringProvider.getString(R.string.player_interlude_title)
        } else if (model.selfTimerDetails.isSelfTimer) {
            stringProvider.getString(R.string.self_timer_title)
        } else {
            null
        }
        // Clamped at zero: a duration of 60000 and a position of 45000 give 15000, while a
        // position of 70000 gives 0.
        val remainingTimeInMillis = (model.duration - model.position).takeIf { it >= 0 } ?: 0L

        // Without a timer label, a partial course title wins unless the track is daily. A null
        // title or track name becomes an empty string.
        val title = timerDescriptionText ?: run {
            val partialCourseDetail = model.partialCourseDetail
            (if (partialCourseDetail != null && !model.dailyDetails.isDaily) {
                partialCourseDetail.title
            } else {
                model.trackName
            }) ?: ""
        }
        val duration = durationFormatter.formatDuration(remainingTimeInMillis)
        return MinimizedPlayerViewItem(
            title = title,
            remainingTime = duration,
            imageUri = model.imageUri,
            isPlaying = model.isPlaying,
            isArtworkVisible = timerDescriptionText == null
        )
    }
}
