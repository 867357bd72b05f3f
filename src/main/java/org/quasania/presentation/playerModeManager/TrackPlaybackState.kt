/*
 * Holds the immutable state of one playing track, along with the playlist it belongs to, and
 * derives navigation, timing and mode values from it. Each playlist entry is itself a
 * TrackPlaybackState. The current entry is found by matching groupKey, which hashes different
 * fields for self-timer, sleep-talk and other tracks. Next and previous lookups walk the playlist
 * from that index, skip sleep-talk entries, and treat neighbours sharing a non-empty audioId as
 * one unit. Duration helpers prefer the extended session total, then a partial course window, then
 * the plain duration.
 */
package org.quasania.presentation.playerModeManager

import android.net.Uri
import app.backgroundaudio3.AudioType
import audiotype.isSleepTalk
import app.course4.CourseId
import org.quasania.android.main.savetoplaylist.PlaylistSessionType
import app.course.details.AnalyticsDetails
import app.course.details.BackgroundAudioDetails
import app.course.details.CourseDetails
import app.course.details.DailyDetails
import app.course.details.ExtendedSessionDetails
import app.course.details.MomentDetails
import app.course.details.PackDetails
import app.course.details.PartialCourseDetails
import playerdetails.PlaybackHistoryDetails
import app.course.details.PlaybackLayout
import app.course.details.PlaybackSettings
import app.course.details.PlaylistDetails
import app.course.details.SegmentType
import app.course.details.SelfTimerDetails
import app.course.details.SessionDetails
import app.course.details.SleepDetails
import app.checkout.TrackSource
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * The defaults for playlistIds and initialBackgroundAudioDetails are computed from other
 * parameters only when the constructor omits them. copy() keeps the existing values, including
 * startedPlaybackDate, instead of recomputing them.
 */
data class TrackPlaybackState(
    val trackName: String,
    val trackSubtitle: String = "",
    val trackUri: Uri,
    val imageUri: Uri?,
    val thumbnailUri: Uri?,
    val duration: Long,
    val position: Long = 0L,
    val initialPosition: Long,
    val initialDuration: Long,
    val selfTimerDetails: SelfTimerDetails = SelfTimerDetails(),
    val courseDetails: CourseDetails,
    val playerSessionId: String = "",
    val trackAnalyticsTitle: String,
    val isStartPlayingWhenReady: Boolean = true,
    val isStartPositionEnabled: Boolean = false,
    val interruptPosition: Long = -1,
    val isStoppingAtInterrupt: Boolean = false,
    val isPlaying: Boolean = false,
    val isShared: Boolean = false,
    val isFeatured: Boolean = false,
    val isReplayed: Boolean = false,
    val isRestarted: Boolean = false,
    val isRecentlyPlayed: Boolean = false,
    val source: TrackSource,
    val deepLinkParams: Map<String, Any>?,
    val isFastForwarded: Boolean = false,
    val isMinimized: Boolean = false,
    val isFinished: Boolean?,
    val remoteUri: Uri?,
    val playlist: List<TrackPlaybackState> = emptyList(),
    val playlistIds: List<String> = playlist.map { it.trackTitle },
    val isNextContentTrackAvailable: Boolean = false,
    val packDetails: PackDetails = PackDetails(null, null, null),
    val momentDetails: MomentDetails = MomentDetails(),
    val dailyDetails: DailyDetails = DailyDetails(),
    val extendedSessionDetails: ExtendedSessionDetails = ExtendedSessionDetails(),
    val audioType: AudioType = AudioType.Track,
    val composedType: SegmentType = SegmentType.Track,
    val startedPlaybackDate: LocalDateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
    val isNextTrackQueued: Boolean = true,
    val playbackHistoryDetails: PlaybackHistoryDetails = PlaybackHistoryDetails(),
    val partialCourseDetail: PartialCourseDetails?,
    val playbackSpeed: Float = 1.0f,
    val initialPlaybackSpeed: Float = 1.0f,
    val reflectionDetails: PlaybackLayout = PlaybackLayout(),
    val sleepDetails: SleepDetails = SleepDetails(),
    val isLoadingTrack: Boolean = false,
    val audioId: String?,
    val sessionDetails: SessionDetails = SessionDetails(),
    val playlistDetails: PlaylistDetails = PlaylistDetails(),
    val autoPlaySettings: PlaybackSettings = PlaybackSettings(),
    val backgroundAudioDetails: BackgroundAudioDetails,
    val initialBackgroundAudioDetails: BackgroundAudioDetails = backgroundAudioDetails,
    val isExtendingSessionAvailable: Boolean,
    val extensionPositionInMillis: Long = 0L,
    val analyticsDetails: AnalyticsDetails = AnalyticsDetails("", null, null, null, null, null),
    val fromPrileRa: Boolean = false,
) {
    // region composed
    val trackTitle: String
        get() = if (hasPartialCourse()) partialCourseDetail?.id ?: "" else courseDetails.courseId

    // The first matching branch wins. Because sleep talk is checked before self timer, a
    // sleep-talk self-timer session maps to General. Because moment is checked before daily, a
    // moment flagged daily also maps to General.
    val backgroundAudioSettingType: BackgroundAudioSettingTypeViewItem
        get() {
            return when {
                sleepDetails.isSleepTalk -> BackgroundAudioSettingTypeViewItem.General
                selfTimerDetails.isSelfTimer -> BackgroundAudioSettingTypeViewItem.Practice
                momentDetails.isMoment -> BackgroundAudioSettingTypeViewItem.General
                dailyDetails.isDaily -> BackgroundAudioSettingTypeViewItem.Practice
                courseDetails.type.isPractice() -> BackgroundAudioSettingTypeViewItem.Practice
                else -> BackgroundAudioSettingTypeViewItem.General
            }
        }

    // Daily wins over moment, and moment wins over clip. A partial course combined with a self
    // timer still maps to Clip here, even though hasPartialCourse() returns false for it.
    val playlistSessionType: PlaylistSessionType
        get() {
            return when {
                dailyDetails.isDaily -> PlaylistSessionType.Daily
                momentDetails.isMoment -> PlaylistSessionType.Moment
                partialCourseDetail != null -> PlaylistSessionType.Clip
                else -> PlaylistSessionType.Course
            }
        }
    // endregion

    val groupKey: String
        get() = computeGroupKey().toString()

    // Matching uses groupKey rather than data-class equality, so an entry that differs only in
    // position, isPlaying and similar fields still matches. Only the first match counts, and null
    // means the current track is not in the playlist.
    fun indexOfCurrentTrack(): Int? = playlist.indexOfFirst { it.groupKey == groupKey }.takeIf { it >= 0 }

    // Example: for [A(id x), B(id x), C(sleep talk), D(id y)] with current A, B is skipped for
    // sharing id x, C is skipped as sleep talk, and D is returned. Candidates with a null or empty
    // audioId are never skipped by the id check.
    fun getNextTrack(): TrackPlaybackState? {
        val currentIndex = indexOfCurrentTrack() ?: return null
        val currentPlaylistItem = playlist[currentIndex]
        val nextIndex = playlist
            .withIndex()
            .drop(currentIndex + 1)
            .firstOrNull { (_, track) ->
                if (track.audioType.isSleepTalk()) return@firstOrNull false

                // skip tracks sharing the current track's non-empty audio id
                track.audioId?.takeIf { it.isNotEmpty() }?.equals(currentPlaylistItem.audioId) != true
            }
            ?.index
        return nextIndex?.let { playlist[it] }
    }

    // Returns an index rather than a track, and uses a different id test from getNextTrack. When
    // the current audioId is null, any playable next entry qualifies. When the current id is
    // empty, a following entry with an empty id is skipped.
    fun getNextDifferentAudioIndex(): Int? {
        return findNextTrackIndex()
    }

    // Passes false, so a track at the start of the playlist has no previous track instead of
    // wrapping to the end.
    fun getPreviousTrack(): TrackPlaybackState? {
        return findPreviousIndex(false)?.let { playlist[it] }
    }

    // A track that has progressed or was restarted returns itself. If the current track is not
    // found, the index falls back to 0, getOrNull(-1) gives null, and the result is this.
    fun getPreviousCountdownTrack(): TrackPlaybackState {
        if (this.isRestarted || position > 0) return this
        return playlist.getOrNull((indexOfCurrentTrack() ?: 0) - 1)?.takeIf { it.isCountdown() } ?: this
    }

    fun getTotalDuration(): Long {
        // An extended session total of 0 or less counts as absent.
        return extendedSessionDetails.totalDurationInMillis.takeIf { it > 0 } ?: duration
    }

    // Example: total 600000, offset 60000. Position 30000 gives -30000, which is clamped to 0.
    // Position 700000 gives 640000, which is clamped to 540000. An offset larger than the total
    // pins the result at 0.
    fun getElapsedTime(): Long {
        val startOffsetMillis = extendedSessionDetails.bodyStartOffsetInMillis
        val maxPositionWithoutOffset = getTotalDuration() - startOffsetMillis
        val maxPositionWithoutOffsetOrZero = if (maxPositionWithoutOffset < 0) 0L else maxPositionWithoutOffset
        return (position - startOffsetMillis).coerceIn(0L, maxPositionWithoutOffsetOrZero)
    }

    fun countPlayableTracks(): Int {
        if (playlist.isEmpty()) return 0
        return playlist.count { !it.audioType.isSleepTalk() }
    }

    fun hasOtherAudioTrack(): Boolean {
        // Without its own audioId, the track counts as having another audio only when more than
        // one playable entry exists. With an id, any playable entry whose id differs, including a
        // null id, is enough.
        val currentAudioId = audioId ?: return countPlayableTracks() > 1
        if (playlist.isEmpty()) return false
        return playlist.count { !it.audioType.isSleepTalk() && it.audioId != currentAudioId } > 0
    }

    // Position, playback flags and timestamps are left out of the key, so it stays stable while a
    // track plays. A null partial course detail contributes the text "null" to the concatenated
    // string.
    fun computeGroupKey(): Int {
        val selfTimerDetails = selfTimerDetails
        val anidetail = partialCourseDetail

        if (selfTimerDetails.isSelfTimer) {
            val combinedData = selfTimerDetails.hashCode().toString() +
                anidetail?.hashCode().toString() + extendedSessionDetails.hashCode().toString()
            return combinedData.hashCode()
        }

        // A null audioId hashes to 0, so all sleep-talk entries without an id share the same key.
        if (audioType.isSleepTalk()) return audioId.hashCode()

        val combinedData = trackUri.hashCode().toString() + anidetail?.hashCode().toString() +
            reflectionDetails.hashCode().toString() + (audioId?.hashCode() ?: 0).toString()
        return combinedData.hashCode()
    }

    fun getPlaybackDuration(): Long {
        val partialCourseDuration = getPartialCourseDuration()
        return when {
            // When hasPartialCourse() is true, the detail is non-null, so the 0L fallback is not
            // reached through that branch.
            hasPartialCourse() -> partialCourseDuration ?: 0L
            else -> duration
        }
    }

    fun getPartialCourseDuration(): Long? =
        partialCourseDetail?.let { it.endTimeMs - it.startTimeMs }

    // Picks the nearest playable entry before the current one. With findAnotherTrack set and no
    // such entry, it wraps to the last playable entry in the whole playlist, which may be the
    // current track itself.
    fun findPreviousIndex(findAnotherTrack: Boolean): Int? {
        val currentIndex = indexOfCurrentTrack() ?: return null
        val playableTracksBefore = playlist
            .withIndex()
            .take(currentIndex)
            .findLast { it.value.audioType.isSleepTalk().not() }

        var resultIndex = playableTracksBefore?.index
        if (resultIndex == null && findAnotherTrack) {
            resultIndex = playlist
                .withIndex()
                .findLast { it.value.audioType.isSleepTalk().not() }
                ?.index
        }
        // Walks back to the first entry of a run sharing a non-empty audioId. Example: in [A(x),
        // B(x), C(y)] with current C, step one finds B, and the walk then moves to A because A has
        // the same id x.
        resultIndex = resultIndex?.let {
            var currentIndex = it
            while (true) {
                val previousTrack = playlist.getOrNull(currentIndex - 1)
                // Index 0 has no predecessor, so getOrNull returns null and the walk ends.
                if (previousTrack == null) break

                if (previousTrack.audioType.isSleepTalk()) break

                if (previousTrack.audioId?.takeIf { id -> id.isNotEmpty() }?.equals(playlist[currentIndex].audioId) == true) {
                    currentIndex--
                } else {
                    break
                }
            }
            currentIndex
        }

        return resultIndex
    }

    fun isCountdown(): Boolean {
        return audioType == AudioType.Countdown
    }

    /*
     * Daily sessions do not auto-play
     */
    fun isEligibleForAutoPlay(): Boolean {
        // hasSelfTimer() only checks that the extended session total is positive. Auto-play
        // therefore also needs a practice course type and no daily, isCaldeLix or sleep state.
        return hasSelfTimer() && courseDetails.type.isPractice() && !dailyDetails.isDaily && !courseDetails.isCaldeLix && !isSleepActive() && !audioType.isSleepTalk()
    }

    fun isSleepActive(): Boolean {
        return sleepDetails.isIxriDor || sleepDetails.isSleepTalk
    }

    fun isAudioPlayable(): Boolean = audioType.isSleepTalk().not() && !selfTimerDetails.isSelfTimer && courseDetails.type != CourseId.Ambient

    fun hasSelfTimer(): Boolean {
        return extendedSessionDetails.totalDurationInMillis > 0
    }

    // When both are set, the self timer takes precedence, and the partial course window is then
    // ignored by getPlaybackDuration().
    fun hasPartialCourse(): Boolean = partialCourseDetail != null && !hasSelfTimer()

    fun hasReflection(): Boolean {
        // If this track has neither an active reflection nor nextTime, a reflection on the
        // adjacent track returned by getNextTrack() or getPreviousTrack() still counts.
        if (reflectionDetails.isActive.not() && reflectionDetails.nextTime.not()) {
            if (getNextTrack()?.reflectionDetails?.isActive == true) return true
            if (getPreviousTrack()?.reflectionDetails?.isActive == true) return true

            return false
        } else return true
    }

    // Only non-sleep-talk entries are counted, so an empty playlist also counts as a single moment
    // track.
    fun isSingleMomentTrack() = momentDetails.isMoment && playlist.filter { it.audioType.isSleepTalk().not() }.size <= 1

    // Self-timer and daily sessions sum the durations of every playlist entry. Example: 600000 ms
    // converts to 600 s, times 1.5 gives 900. With session values of 400 and 300, min(700, 900)
    // returns 700. Negative inputs are clamped to 0.
    fun getMaxPosition(): Int {
        val duration = if (selfTimerDetails.isSelfTimer || dailyDetails.isDaily) {
            playlist.sumOf { it.duration }
        } else {
            this.duration
        }
        return min(
            max(sessionDetails.sessionDuration + sessionDetails.sessionDurationAcum, 0),
            max((TimeUnit.MILLISECONDS.toSeconds(duration) * 1.5).toInt(), 0),
        )
    }

    // Unlike getNextTrack, this compares ids without treating an empty id as absent. It returns
    // null when the current track is not found or no later playable entry qualifies.
    private fun findNextTrackIndex(): Int? {
        val currentIndex = indexOfCurrentTrack() ?: return null
        val currentPlaylistItem = playlist[currentIndex]
        val currentAudioId = currentPlaylistItem.audioId

        val playableTracksAfter = playlist
            .withIndex()
            .drop(currentIndex + 1)
            .firstOrNull { (_, track) ->
                if (track.audioType.isSleepTalk()) return@firstOrNull false

                (currentAudioId == null || track.audioId != currentAudioId)
            }

        return playableTracksAfter?.index
    }
}

// Meditations and self-timer sessions are practice.
private fun CourseId.isPractice(): Boolean = this == CourseId.Meditation || this == CourseId.Timer
