/*
 * Holds one audio session's playback snapshot: the track's identity and timing, plus detail
 * objects for course parts, self-timer, daily, moment, reflection and extended sessions. Derived
 * properties combine these to pick the displayed title, the session type, whether playback
 * controls appear and whether the current part is a clip. getContentKey folds the identifying
 * fields into one integer, and getProgressLimit caps session progress using this track's duration
 * or the durations of the nested playlist states. As a data class it changes only through copy().
 */
package org.quasania.android.data.player

import android.net.Uri

import androidx.compose.runtime.Immutable

import audio.AudioType

import content.CourseType
import content.SpeedControlLevel

import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

import org.quasania.android.data.NavigationSource
import org.quasania.android.data.NoMomentControlsSecondarySource
import org.quasania.android.data.NoMomentControlsSource
import org.quasania.android.main.savetoplaylist.PlaylistSessionType

import partial.PartialType

import playback.AutoPlaySettings
import playback.BackgroundAudioDetails
import playback.CourseDetails
import playback.DailyDetails
import playback.ExtendedSessionDetails
import playback.MomentDetails
import playback.PackDetails
import playback.PartialCourseDetails
import playback.PlaybackHistoryDetails
import playback.PlaybackSource
import playback.PlaylistDetails
import playback.ReflectionDetails
import playback.SelfTimerDetails
import playback.SessionDetails

@Immutable
data class TrackPlaybackState(
    val trackName: String,
    val trackSubtitle: String = "",
    val trackUri: Uri,
    val imageUri: Uri?,
    val thumbnailUri: Uri?,
    val duration: Long,
    val position: Long = 0,
    val initialPosition: Long,
    val initialDuration: Long,
    val selfTimerDetails: SelfTimerDetails = SelfTimerDetails(),
    val courseDetails: CourseDetails,
    val guid: String = "",
    val driveInSessionId: String? = null,
    val playerCode: String = "",
    val trackAnalyticsTitle: String,
    val speedControlLevel: SpeedControlLevel,
    val isStartPlayingWhenReady: Boolean = true,
    val isStartPositionEnabled: Boolean = false,
    val interruptPosition: Long = -1,
    val isStoppingAtInterrupt: Boolean = false,
    val isPlaying: Boolean = false,
    val isShared: Boolean = false,
    val isFeatured: Boolean = false,
    val isReplayed: Boolean = false,
    val isRecentlyPlayed: Boolean = false,
    val source: PlaybackSource,
    val deepLinkParams: Map<*, *>? = null,
    val isFastForwarded: Boolean = false,
    val isMinimized: Boolean = false,
    val isFinished: Boolean? = null,
    val remoteUri: Uri? = null,
    val playlist: List<TrackPlaybackState> = emptyList(),
    val packDetails: PackDetails = PackDetails(null, null, null, null),
    val momentDetails: MomentDetails = MomentDetails(),
    val dailyDetails: DailyDetails = DailyDetails(),
    val extendedSessionDetails: ExtendedSessionDetails = ExtendedSessionDetails(),
    val audioType: AudioType = AudioType.Track,
    val startedPlaybackDate: LocalDateTime = LocalDateTime.now(),
    val isNextTrackQueued: Boolean = true,
    val playbackHistoryDetails: PlaybackHistoryDetails = PlaybackHistoryDetails(),
    val partialCoursesDetails: List<PartialCourseDetails> = emptyList(),
    val playbackSpeed: Float = 1f,
    val initialPlaybackSpeed: Float = 1f,
    val reflectionDetails: ReflectionDetails = ReflectionDetails(),
    val isLoadingTrack: Boolean = false,
    val audioId: String? = null,
    val sessionDetails: SessionDetails = SessionDetails(),
    val playlistDetails: PlaylistDetails = PlaylistDetails(),
    val autoPlaySettings: AutoPlaySettings = AutoPlaySettings(),
    val backgroundAudioDetails: BackgroundAudioDetails = BackgroundAudioDetails(),
    val initialBackgroundAudioDetails: BackgroundAudioDetails = BackgroundAudioDetails(),
    val isExtendingSessionAvailable: Boolean,
) {
    // Session progress in seconds, capped at one and a half times the track (or whole playlist) length.
    fun getProgressLimit(): Int =
        minOf(
            maxOf(sessionDetails.baseSeconds + sessionDetails.extraSeconds, 0),
            maxOf(
                (TimeUnit.MILLISECONDS.toSeconds(
                    if (selfTimerDetails.isEnabled || dailyDetails.isDaily) {
                        // Self-timer and daily sessions span the whole playlist, so their cap uses
                        // the summed durations of the nested states instead of this track's own.
                        playlist.sumOf { it.duration }
                    } else {
                        // For a 600000 ms track the cap is 600 s × 1.5 = 900, so base 1000 plus
                        // extra 0 yields 900. toSeconds truncates, so 599999 ms counts as 599 s,
                        // and a negative seconds total is clamped to 0.
                        duration
                    },
                ) * 1.5).toInt(),
                0,
            ),
        )

    // Any positive extension duration counts. isPlaybackControlsVisible, isCurrentClip and
    // isPlayableClip all read this.
    fun isExtendingSession(): Boolean = extendedSessionDetails.extensionDuration > 0

    // && binds tighter than ||. Controls show either for a moment whose navigation source is not
    // one of the two excluded sources, or when speed control is not DISABLED and the session is
    // neither daily nor extending.
    val isPlaybackControlsVisible: Boolean
        get() =
            momentDetails.isMoment && source.navigationSource !in
                listOf<NavigationSource>(
                    NoMomentControlsSource,
                    NoMomentControlsSecondarySource,
                ) || (speedControlLevel != SpeedControlLevel.DISABLED && !dailyDetails.isDaily && !isExtendingSession())

    // This reads findPartialCourseAt only when partialCoursesDetails is not empty, because that
    // function calls last() and throws NoSuchElementException on an empty list.
    val isCurrentClip: Boolean
        get() = partialCoursesDetails.isNotEmpty() &&
            findPartialCourseAt().type == PartialType.Clip && !isExtendingSession()

    // Unlike isCurrentClip, this checks only the last part and ignores position. An empty part
    // list gives null, which never equals Clip.
    val isPlayableClip: Boolean
        get() = isExtendingSession() || reflectionDetails.isEnabled ||
            partialCoursesDetails.lastOrNull()?.type == PartialType.Clip

    // The signed key is rendered in decimal, so -42 becomes "-42".
    val contentKeyString: String
        get() = getContentKey().toString()

    val hasCourseParts: Boolean
        get() = partialCoursesDetails.isNotEmpty() && !dailyDetails.isDaily

    // The first non-null value wins: the moment title, then the daily title, then trackName.
    val displayTitle: String
        get() =
            momentDetails.title
                ?: dailyDetails.title
                ?: trackName

    val sessionType: PlaylistSessionType
        get() =
            when {
                // Branch order settles overlaps. A daily session that is also a moment reports
                // Daily, and a single-part session reports Clip even when its course type is
                // Episode.
                dailyDetails.isDaily -> PlaylistSessionType.Daily
                momentDetails.isMoment -> PlaylistSessionType.Moment
                partialCoursesDetails.size == 1 -> PlaylistSessionType.Clip
                courseDetails.type == CourseType.Episode -> PlaylistSessionType.ShowEpisode
                else -> PlaylistSessionType.Course
            }

    // Falls back to the last part when the position lies outside every part.
    fun findPartialCourseAt(position: Long? = this.position): PartialCourseDetails =
        partialCoursesDetails.find { position ?: this.position in it.startPosition until it.endPosition }
            ?: partialCoursesDetails.last()

    // With a playback history id, the key writes the hash codes of trackUri and the id side by
    // side as text and hashes that string. For example, 12 and 34 become "1234".hashCode().
    fun getContentKey(): Int =
        playbackHistoryDetails.id?.let { playbackHistoryId ->
            "${trackUri.hashCode()}${playbackHistoryId.hashCode()}".hashCode()
        } ?: when {
            // Self-timer sessions key on the whole SelfTimerDetails hash, without trackUri.
            selfTimerDetails.isEnabled -> selfTimerDetails.hashCode()
            // Countdown and room tone keys depend only on audioId, and a null audioId hashes to 0.
            audioType in listOf(AudioType.Countdown, AudioType.RoomTone) -> audioId.hashCode()
            else -> "${trackUri.hashCode()}${partialCoursesDetails.lastOrNull()?.hashCode()}${reflectionDetails.hashCode()}".hashCode()
        }
}
