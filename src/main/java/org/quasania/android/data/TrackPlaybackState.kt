/*
 * Holds an immutable snapshot of one track's playback: metadata, position, flags, and nested
 * detail groups for packs, moments, retreats, dailies, live audio, history, partial courses and
 * self-timer. The methods only read these fields. They find the partial course at a given time,
 * decide whether speed control or clip playback applies, and build a cache key from history,
 * self-timer or partial-course data.
 */
package org.quasania.android.data

import android.net.Uri
import hv.DailyType
import java.time.LocalDateTime
import oq.PlaybackCategory
import oq.SpeedControlLevel
import pq.PartialCourse.PartialCourseType
import sj.AudioType

data class TrackPlaybackState(
    val trackName: String,
    val trackSubtitle: String = "",
    val trackUri: Uri,
    val imageUri: Uri? = null,
    val thumbnailUri: Uri? = null,
    val duration: Long,
    val position: Long = 0, // in ms
    val initialPosition: Long,
    val initialDuration: Long,
    val selfTimerDetails: SelfTimerDetails = SelfTimerDetails(),
    val isLesson: Boolean,
    val category: PlaybackCategory,
    val isShowingFavorite: Boolean,
    val isDownloaded: Boolean,
    val isSmartDownloaded: Boolean,
    val isShowingDownload: Boolean = true,
    val courseLegacyId: Int,
    val courseId: String,
    val guid: String = "",
    val driveInSessionId: String? = null,
    val playerCode: String? = null,
    val trackAnalyticsTitle: String,
    val speedControlLevel: SpeedControlLevel,
    val isSleepTimerAvailable: Boolean = false,
    val isStartPlayingWhenReady: Boolean = true,
    val isStartPositionEnabled: Boolean = false,
    val interruptPosition: Long = -1,
    val isStoppingAtInterrupt: Boolean = false,
    val isPlaying: Boolean = false,
    val isShared: Boolean = false,
    val isFeatured: Boolean = false,
    val isPlaybackError: Boolean = false,
    val isReplayed: Boolean = false,
    val isRecentlyPlayed: Boolean = false,
    val source: NavigationSource? = null,
    val tags: String? = null,
    val deepLinkParams: Map<String, String>? = null,
    val isFastForwarded: Boolean = false,
    val isMinimized: Boolean = false,
    val isCaldeLix: Boolean = false,
    val isFinished: Boolean? = null,
    val remoteUri: Uri? = null,
    val isAutoPlayAvailable: Boolean = false,
    val playlist: List<TrackPlaybackState> = emptyList(),
    val packDetails: PackDetails = PackDetails(),
    val momentDetails: MomentDetails = MomentDetails(),
    val retreatDetails: RetreatDetails = RetreatDetails(),
    val dailyDetails: DailyDetails = DailyDetails(),
    val liveAudioDetails: LiveAudioDetails = LiveAudioDetails(),
    val audioType: AudioType = AudioType.Track,
    val startedPlaybackDate: LocalDateTime = LocalDateTime.now(),
    val isNextTrackQueued: Boolean = true,
    val playbackHistoryDetails: PlaybackHistoryDetails = PlaybackHistoryDetails(),
    val partialCoursesDetails: List<PartialCourseDetails> = emptyList(),
    val isBookmarkAvailable: Boolean = true,
    val playbackSpeed: Float = 1f,
    val isReflectionPlaylist: Boolean = false,
    val isLoadingTrack: Boolean = false,
) {
    // Falls back to the last partial course when none spans the given time.
    fun findPartialCourse(ms: Long? = null): PartialCourseDetails? {
        // With no argument the state's own position is used, so the result follows the current
        // playback point.
        val targetMs = ms ?: position
        // The range is half-open, so a boundary time belongs only to the course that starts there.
        // For example, 60000 with courses [0,60000) and [60000,120000) picks the second. An empty
        // list gives null.
        return partialCoursesDetails.firstOrNull { targetMs in (it.startTimeMs..<it.endTimeMs) }
            ?: partialCoursesDetails.lastOrNull()
    }

    // A non-null playedAt wins and hashes the decimal text of the URI hash joined to the playedAt
    // hash; for example, hashes 12 and 345 hash "12345". Otherwise a self-timer uses only its
    // details' hash, leaving out the URI. Any other state joins the URI hash with the first
    // partial course's hash, or with "null" when there is none.
    fun computeCacheKey(): Int =
        playbackHistoryDetails.playedAt?.let { "${trackUri.hashCode()}${it.hashCode()}".hashCode() }
            ?: if (selfTimerDetails.isSelfTimer) selfTimerDetails.hashCode() else partialCoursesDetails.firstOrNull()
                .let { "${trackUri.hashCode()}${it?.hashCode()}".hashCode() }

    fun hasPartialCourses(): Boolean =
        partialCoursesDetails.isNotEmpty()

    // Speed control is on for a non-daily track whose level isn't DISABLED and that wasn't opened
    // from POPUP. A moment not opened from NEXT or DEEP_LINK also qualifies, even when it is daily
    // or its level is DISABLED.
    fun isSpeedControlAvailable(): Boolean =
        (!dailyDetails.isDaily && speedControlLevel != SpeedControlLevel.DISABLED && source != NavigationSource.POPUP)
                || (momentDetails.isMoment && source !in setOf(NavigationSource.NEXT, NavigationSource.DEEP_LINK))

    // Because of the fallback in findPartialCourse, a position outside every range is judged by
    // the last course's type. With no partial courses this is false.
    fun isClipPlayback(): Boolean =
        findPartialCourse()?.type == PartialCourseType.Clip

    // Decimal text of the cache key; negative keys keep their minus sign.
    fun getCacheKeyText(): String =
        "${computeCacheKey()}"

    data class PackDetails(
        val packId: String? = null,
        val packTitle: String? = null,
        val packHash: String? = null
    )

    // isMoment opens the second branch of isSpeedControlAvailable.
    data class MomentDetails(
        val isMoment: Boolean = false,
        val momentToken: String? = null,
        val customName: String? = null
    )

    data class RetreatDetails(
        val isRetreat: Boolean = false,
        val retreatHash: String? = null,
        val isRetreatInterruption: Boolean = false
    )

    // isDaily set to true shuts the ordinary speed-control branch.
    data class DailyDetails(
        val dailyAudioId: String? = null,
        val isSharedDaily: Boolean = false,
        val isDaily: Boolean = false,
        val dailyType: DailyType = DailyType.TEN_MINUTES,
        val customName: String? = null
    )

    data class LiveAudioDetails(
        val startDate: Long? = null,
        val liveStartDate: Long? = null,
        val playbackStartDate: Long? = null,
        val isBuffering: Boolean = false
    )

    // A non-null playedAt makes computeCacheKey ignore the self-timer and partial-course data.
    data class PlaybackHistoryDetails(
        val playedAt: Long? = null
    )

    // The start is inclusive and the end exclusive when findPartialCourse matches a time.
    data class PartialCourseDetails(
        val id: String,
        val type: PartialCourseType,
        val title: String,
        val contentId: String,
        val startTimeMs: Long,
        val endTimeMs: Long,
        val isStandAloneChapter: Boolean = true
    )

    // For self-timer states the whole hash of this object is the cache key, so any field change
    // yields a new key.
    data class SelfTimerDetails(
        val isSelfTimer: Boolean = false,
        val intervalTime: String? = null,
        val totalDurationInMinutes: Int? = null
    )
}
