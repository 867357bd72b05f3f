package org.quasania.android.analytics.model

import android.os.Parcelable
import app.course4.ContentCategory
import app.analytics2.ListeningContext
import kotlinx.parcelize.Parcelize
import org.quasania.android.analytics.events.SleepStyle
import org.quasania.android.domain.timer.IntervalTime
import org.quasania.presentation.playerModeManager.TrackPlaybackState

/**
 * Maps an interval to seconds between bells, with None reported as 0.
 */
internal fun IntervalTime.toEventValue(timerDurationInSeconds: Int?) = when (this) {
    IntervalTime.None -> 0
    IntervalTime.EveryMinute -> 60
    IntervalTime.EveryTwoMinutes -> 60 * 2
    IntervalTime.EveryFiveMinutes -> 60 * 5
    IntervalTime.EveryTenMinutes -> 60 * 10
    IntervalTime.EveryFifteenMinutes -> 60 * 15
    // Half the timer length in whole seconds, e.g. 601 s gives 300; a null or non-positive
    // duration gives 0.
    IntervalTime.Halfway -> if (timerDurationInSeconds != null && timerDurationInSeconds > 0) timerDurationInSeconds / 2 else 0
}

/**
 * What the media events report about the content played: its hash and title, its category, the
 * pack and partial course it belongs to, and the playback and pack state known when the event is
 * logged. [properties] is the event property map built from them; values that are not known are
 * left out.
 */
@Parcelize
data class MediaParameters(
    val hash: String,
    val name: String,
    val category: ContentCategory? = null,
    val packId: String? = null,
    val partialCourseHash: String? = null,
    val duration: Long? = null,
    val partialCourseDuration: Long? = null,
    val currentPlaybackPositionInSeconds: Int? = null,
    val isSmartDownloaded: Boolean = false,
    val isCaldeLix: Boolean = false,
    val isPackPinned: Boolean? = null,
    val packProgress: Float? = null,
    val queueNumberOfCompletedCourses: Int? = null,
    val playerSessionId: String? = null,
    val tags: Map<String, String>? = null,
    val sleepParameters: SleepParameters? = null,
    val listening: ListeningContext? = null,
) : Parcelable {
    /**
     * The media parameters of the track a player state plays, with the course tags and the
     * player's settings known when the event is logged.
     */
    constructor(
        state: TrackPlaybackState,
        tags: Map<String, String>?,
        sleepParameters: SleepParameters? = null,
        listening: ListeningContext? = null,
    ) : this(
        hash = state.courseDetails.courseId,
        name = state.trackAnalyticsTitle,
        category = state.courseDetails.category,
        packId = state.packDetails.packId,
        partialCourseHash = state.partialCourseDetail?.id,
        duration = state.duration,
        partialCourseDuration = state.getPartialCourseDuration(),
        currentPlaybackPositionInSeconds = (state.position / 1000).toInt(),
        isSmartDownloaded = state.courseDetails.isSmartDownloaded,
        isCaldeLix = state.courseDetails.isCaldeLix,
        playerSessionId = state.playerSessionId.takeIf { it.isNotEmpty() },
        tags = tags,
        sleepParameters = sleepParameters,
        listening = listening,
    )

    /**
     * What a sleep session reports: its style, and the talk times and timer of a sleep talk or the
     * shuffle flag of a guided sleep.
     */
    @Parcelize
    data class SleepParameters(
        val style: SleepStyle,
        val sleepTalkTime: List<Int>? = null,
        val sleepDurationMinutes: Int? = null,
        val isShuffleOn: Boolean? = null,
    ) : Parcelable

    val properties: Map<String, Any>
        get() = buildMap {
            put("hash", hash)
            put("title", name)
            category?.let { put("category", it.id) }
            packId?.let { put("pack_id", it) }
            partialCourseHash?.let { put("partial_course_hash", it) }
            duration?.let { put("duration", it) }
            put("smart_downloaded", isSmartDownloaded)
            isPackPinned?.let { put("pack_pinned", it) }
            packProgress?.let { put("pack_progress", it) }
            queueNumberOfCompletedCourses?.let { put("queue_number_of_completed_courses", it) }
            playerSessionId?.let { put("player_session_id", it) }
            tags?.let { putAll(it) }
            sleepParameters?.let { sleep ->
                put("sleep_style", sleep.style.value)
                sleep.sleepTalkTime?.let { put("sleep_talk_time", it) }
                sleep.sleepDurationMinutes?.let { put("sleep_duration_minutes", it) }
                sleep.isShuffleOn?.let { put("shuffle_on", it) }
            }
            listening?.let { listening ->
                put("settings_context", listening.settingsContext.value)
                put("background_sound_scope", listening.backgroundSoundScope.value)
                put("background_sound_split", listening.isBackgroundSoundSplit)
                listening.interludeContext?.let { put("interlude_context", it.value) }
                listening.isInterludeEnabled?.let { put("interlude_enabled", it) }
                listening.interludeDurationSeconds?.let { put("interlude_duration_seconds", it) }
            }
        }
}
