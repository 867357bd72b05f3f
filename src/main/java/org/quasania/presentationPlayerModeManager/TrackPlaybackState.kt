/*
 * Holds one immutable snapshot of a track's playback state for the player UI, combining media
 * URIs, timing, speed and many detail objects that mostly have defaults. Derived getters work out
 * the session target, a content hash, whether speed control is offered, the playlist session type,
 * and the partial-course duration and title. Several getters depend on isExtendedSession, which
 * switches off partial-course handling and speed control and forces the reflection flag on. The
 * nested playlist holds further instances of this same type.
 */
package org.quasania.presentationPlayerModeManager

import audio.AudioType

import playback.SelfTimerDetails
import playback.SessionDetails
import playback.AnalyticsDetails
import playback.AutoPlaySettings
import playback.BackgroundAudioDetails
import playback.CourseDetails
import playback.DailyDetails
import playback.ExtendedSessionDetails
import playback.MomentDetails
import playback.PackDetails
import playback.PartialCourseDetail
import playback.PlaybackHistoryDetails
import playback.PlaylistDetails
import playback.ReflectionDetails

import navigation.PlaybackSource

import speedcontrol.SpeedControlLevel

import android.net.Uri

import androidx.compose.runtime.Immutable

import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

import kotlin.math.max
import kotlin.math.min

import org.quasania.presentationAnalytics.NavigationSource
import org.quasania.presentationAnalytics.FixedSpeedEntrySource
import org.quasania.presentationAnalytics.FixedSpeedNavigationSource
import org.quasania.presentationCommonModels.playlist.PlaylistSessionType

/**
 * Compose treats instances as stable, so changes come through copy(); startedPlaybackDate defaults
 * to the construction time, and copy() keeps the old value unless one is passed.
 */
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
    val trackAnalyticsTitle: String,
    val speedControlLevel: SpeedControlLevel,
    val isStartPlayingWhenReady: Boolean = true,
    val isStartPositionEnabled: Boolean = false,
    val interruptPosition: Long = -1L,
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
    val isFinished: Boolean?,
    val remoteUri: Uri?,
    val playlist: List<TrackPlaybackState> = emptyList(),
    val packDetails: PackDetails = PackDetails(null, null, null),
    val momentDetails: MomentDetails = MomentDetails(),
    val dailyDetails: DailyDetails = DailyDetails(),
    val extendedSessionDetails: ExtendedSessionDetails = ExtendedSessionDetails(),
    val audioType: AudioType = AudioType.Track,
    val startedPlaybackDate: LocalDateTime = LocalDateTime.now(),
    val isNextTrackQueued: Boolean = true,
    val playbackHistoryDetails: PlaybackHistoryDetails = PlaybackHistoryDetails(),
    val partialCourseDetail: PartialCourseDetail? = null,
    val playbackSpeed: Float = 1F,
    val initialPlaybackSpeed: Float = 1F,
    val reflectionDetails: ReflectionDetails = ReflectionDetails(),
    val isLoadingTrack: Boolean = false,
    val audioId: String? = null,
    val sessionDetails: SessionDetails = SessionDetails(),
    val playlistDetails: PlaylistDetails = PlaylistDetails(),
    val autoPlaySettings: AutoPlaySettings = AutoPlaySettings(),
    val backgroundAudioDetails: BackgroundAudioDetails = BackgroundAudioDetails(),
    val initialBackgroundAudioDetails: BackgroundAudioDetails = BackgroundAudioDetails(),
    val isExtendingSessionAvailable: Boolean,
    val analyticsDetails: AnalyticsDetails = AnalyticsDetails("", null, null, null, null, null),
    val fromPrileRa: Boolean = false,
) {
    // Session target in seconds, capped at one and a half times the track (or whole playlist) length
    val sessionTargetSeconds: Int
        get() {
            // The self-timer and daily-journey cases measure the whole playlist, so an empty
            // playlist gives a play time of zero and a target of zero.
            val playTime = if (selfTimerDetails.isAdjustingTimer || dailyDetails.isDailyJourney) {
                playlist.sumOf { it.duration }
            } else {
                duration
            }
            // For example, a start of 60 s plus an adjusted target of 300 s gives 360, and a
            // 600000 ms track caps at 900, so the result is 360; negative sums clamp to 0.
            return min(
                max(sessionDetails.sessionStartPositionSeconds + sessionDetails.adjustedSessionTargetSeconds, 0),
                max(
                    (
                        TimeUnit.MILLISECONDS.toSeconds(playTime) *
                            1.5
                        ).toInt(),
                    0,
                ),
            )
        }

    // The same hash as getContentHash, as a decimal string.
    val contentHashString: String
        get() = getContentHash().toString()

    // Checks run in a fixed order: a queued next URI wins first, then the self timer, then
    // countdown and room-tone audio keyed by audioId (a null id hashes to 0), and otherwise the
    // track URI joined with the partial-course and reflection hashes.
    fun getContentHash(): Int {
        return playbackHistoryDetails.nextTrackUri?.let {
            ("${trackUri.hashCode()}${it.hashCode()}").hashCode()
        } ?: if (selfTimerDetails.isAdjustingTimer) {
            selfTimerDetails.hashCode()
        } else if (listOf(AudioType.Countdown, AudioType.RoomTone).contains(audioType)) {
            audioId.hashCode()
        } else {
            ("${trackUri.hashCode()}${partialCourseDetail?.hashCode()}${reflectionDetails.hashCode()}").hashCode()
        }
    }

    /** Whether extra duration has been added to this session. */
    val isExtendedSession: Boolean
        get() = extendedSessionDetails.extendedDurationMillis > 0

    val isSpeedControlAvailable: Boolean
        get() {
            // A moment allows speed control unless it was opened from one of the two fixed-speed
            // sources.
            val isMomentSpeedControlAvailable = momentDetails.isMoment &&
                source.navigationSource !in listOf<NavigationSource>(
                FixedSpeedNavigationSource,
                FixedSpeedEntrySource,
            )
            val isSpeedControlsEnabledByRemoteConfig = speedControlLevel != SpeedControlLevel.DISABLED

            // The moment branch bypasses the other checks, so a moment can offer speed control
            // even when the level is DISABLED or the session is extended.
            return (!dailyDetails.isDailyJourney && isSpeedControlsEnabledByRemoteConfig && !isExtendedSession) || isMomentSpeedControlAvailable
        }

    // Daily takes priority over moment, and moment over clip, so an item matching more than one
    // type gets the first.
    val pLaylistSessionType: PlaylistSessionType
        get() = when {
            dailyDetails.isDailyJourney -> PlaylistSessionType.Daily
            momentDetails.isMoment -> PlaylistSessionType.Moment
            partialCourseDetail != null -> PlaylistSessionType.Clip
            else -> PlaylistSessionType.Course
        }

    // Once a session is extended, a partial-course detail is ignored, so effectiveDuration falls
    // back to duration and courseTitle falls back to the course name.
    val isPartialCourse: Boolean
        get() {
            return partialCourseDetail != null && !isExtendedSession
        }

    val effectiveDuration: Long
        get() = if (isPartialCourse) {
            // For example, a start of 30000 and an end of 90000 give 60000 ms, the length of the
            // clip alone.
            partialCourseDetail?.let {
                it.endPosition - it.startPosition
            } ?: 0
        } else {
            duration
        }

    val courseTitle: String
        get() {
            // orEmpty applies to both branches, so a missing module title or course name yields an
            // empty string.
            return if (isPartialCourse) {
                partialCourseDetail?.moduleTitle
            } else {
                courseDetails.name
            }.orEmpty()
        }

    // An extended session always shows the reflection, even when reflectionDetails does not mark
    // one.
    val shouldShowReflection: Boolean
        get() = isExtendedSession || reflectionDetails.isReflection
}
