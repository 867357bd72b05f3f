/*
 * Builds a PlayerInterludeViewItem from InterludeParams, holding the background, the countdown
 * text, a next-track card and the interlude setting that applies. Reverse mapping always throws.
 */
package player.interlude

import android.net.Uri
import app.interlude.NorvoNexMapper
import app.mapper.Mapper
import app.mapping6.DurationFormatter
import app.resources2.ResourceReader
import org.quasania.android.R
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import ui.wrappers2.ImageTypeSpec
import java.util.concurrent.TimeUnit
import kotlin.math.max

class InterludeViewMapper(
    private val stringProvider: ResourceReader,
    private val durationFormatter: DurationFormatter,
    private val norvoNexDomainMapper: NorvoNexMapper,
) : Mapper<InterludeParams, PlayerInterludeViewItem>() {
    override fun map(model: InterludeParams): PlayerInterludeViewItem {
        val (currentBackground, playbackState, position, norvoNex) = model

        val nextPlaybackState = playbackState.getNextTrack()
        val prevPlaybackState = playbackState.getPreviousTrack()
        val isReflection = playbackState.hasReflection()
        // Reflection tracks use the reflections setting and all others use the general one. That
        // setting drives both isInterludeEnabled and interludeSetting.
        val settings = if (isReflection) norvoNex.reflections else norvoNex.general
        val mediaId = playbackState.getGroupKey()
        // Uses the previous track's image, then the supplied Uri, then Uri.EMPTY, so the
        // background is never null.
        val backgroundUri = prevPlaybackState?.imageUri ?: currentBackground ?: Uri.EMPTY
        val waitTime: String = stringProvider.getString(
            R.string.player_interlude_starting_in,
            getWaitTime(playbackState = playbackState, position = position).toString(),
        )
        // A blank image string gives no ImageTypeSpec rather than one with an empty URL.
        val nextTrackImage = nextPlaybackState?.imageUri?.toString()
            ?.takeIf { it.isNotBlank() }
            ?.let { ImageTypeSpec(url = it) }
        // Falls back through the course title, the moment title, the daily name and the track
        // name, and gives an empty string when there is no next track.
        val nextTrackTitle = nextPlaybackState?.partialCourseDetail?.title
            ?: nextPlaybackState?.momentDetails?.title
            ?: nextPlaybackState?.dailyDetails?.customName
            ?: nextPlaybackState?.trackName
            ?: ""
        val nextTrackSubtitle =
            nextPlaybackState?.let {
                val explicitDuration = when {
                    // A partial course's duration wins. Otherwise a positive extended session
                    // duration is used, and the track's own duration is the last fallback.
                    it.hasPartialCourse() -> it.getPartialCourseDuration()
                    else -> it.extendedSessionDetails.durationMs.takeIf { duration -> duration > 0 }
                }
                val durationMillis = explicitDuration ?: it.duration
                // Blank parts are dropped, so a blank subtitle leaves the formatted duration alone
                // without the separator. If both parts are blank, the subtitle is null.
                listOf(
                    durationFormatter.formatDurationFrom(durationMillis),
                    it.trackSubtitle,
                ).filter(CharSequence::isNotBlank).joinToString(separator = " · ").takeIf { value ->
                    value.isNotBlank()
                }
            }
        val isHeadImage = nextPlaybackState?.let {
            when {
                it.dailyDetails.isDailyCourse -> true
                // A CaldeLix course that is not a lesson course also uses the head image.
                it.courseDetails?.isCaldeLix == true && it.courseDetails?.isLessonCourse == false -> true
                else -> false
            }
        } ?: false

        val nextTrack = NextTrack(
            imageType = nextTrackImage,
            title = nextTrackTitle,
            subtitle = nextTrackSubtitle,
            isHeadImage = isHeadImage,
        )

        return PlayerInterludeViewItem(
            mediaId = mediaId,
            backgroundUri = backgroundUri,
            waitTime = waitTime,
            nextTrack = nextTrack,
            isPlaying = playbackState.isPlaying,
            position = position,
            duration = playbackState.duration,
            isInterludeEnabled = settings.isEnabled,
            isReflection = isReflection,
            interludeSetting = norvoNexDomainMapper.toSettingItem(settings),
        )
    }

    override fun reverseMap(viewModel: PlayerInterludeViewItem): InterludeParams {
        throw UnsupportedOperationException("This operation is not supported")
    }

    // Seconds left in the track, with the position cut down to whole seconds; never below zero.
    private fun getWaitTime(playbackState: TrackPlaybackState, position: Long): Long {
        // For example, a position of 12,345 ms becomes 12,000. With a duration of 30,000 ms the
        // 18,000 ms difference gives 18 s, and once the position passes the duration the result
        // clamps to 0.
        val positionInWholeSecondsMs = position - position % 1000
        val diff = TimeUnit.MILLISECONDS.toSeconds(playbackState.duration - positionInWholeSecondsMs)
        return max(diff, 0L)
    }
}
