package org.quasania.android.analytics.model

import android.os.Parcelable
import app.course4.ContentCategory
import kotlinx.parcelize.Parcelize
import org.quasania.android.domain.timer.IntervalTime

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
) : Parcelable {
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
        }
}
