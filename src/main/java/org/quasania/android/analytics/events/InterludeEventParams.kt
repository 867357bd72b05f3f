/*
 * Turns an interlude's analytics data into a flat string-keyed property map for an event. Context
 * and duration are required; queue, neighbouring-media, background-sound and source fields are
 * optional, and buildProperties adds each optional key only when its value is non-null, so absent
 * data never appears as a null entry.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.model.BackgroundSoundScope
import org.quasania.android.analytics.model.InterludeAnalyticsContext

/**
 * Parameters for Interlude events.
 */
data class InterludeEventParams(
    val interludeContext: InterludeAnalyticsContext,
    val interludeDurationSeconds: Int,
    val queueType: QueueType? = null,
    val positionInQueue: Int? = null,
    val previousMedia: MediaInfo? = null,
    val nextMedia: MediaInfo? = null,
    val backgroundSoundScope: BackgroundSoundScope? = null,
    val isBackgroundSoundEnabled: Boolean? = null,
    val backgroundSoundName: String? = null,
    val source: String? = null,
) {
    data class MediaInfo(
        val hash: String?,
        val name: String?,
        val category: String?,
    )

    enum class QueueType(val value: String) {
        Playlist("playlist"),
        Pack("pack"),
        Reflection("reflection"),
        UpNext("up_next"),
        Unknown("unknown"),
    }

    enum class SkipSource(val value: String) {
        InterludeScreen("interlude_screen"),
        Notification("notification"),
        Other("other"),
    }

    /**
     * Returns a new mutable map on each call. Enum fields are written as their value strings, not
     * their names: QueueType.UpNext becomes "up_next".
     */
    fun buildProperties(): Map<String, Any> {
        // interlude_state and auto_play_state are always "on", whatever the other fields hold.
        val props = mutableMapOf<String, Any>(
            "interlude_context" to interludeContext.value,
            "interlude_duration_seconds" to interludeDurationSeconds,
            "interlude_state" to "on",
            "auto_play_state" to "on",
        )

        queueType?.let { props["queue_type"] = it.value }
        positionInQueue?.let { props["position_in_queue"] = it }

        // Each MediaInfo field is checked on its own, so a media entry with only a name adds just
        // previous_media_name.
        previousMedia?.let { media ->
            media.hash?.let { props["previous_media_hash"] = it }
            media.name?.let { props["previous_media_name"] = it }
            media.category?.let { props["previous_media_category"] = it }
        }

        nextMedia?.let { media ->
            media.hash?.let { props["next_media_hash"] = it }
            media.name?.let { props["next_media_name"] = it }
            media.category?.let { props["next_media_category"] = it }
        }

        backgroundSoundScope?.let { props["background_sound_scope"] = it.value }
        // true becomes "on" and false "off"; null leaves background_sound_state out.
        isBackgroundSoundEnabled?.let { props["background_sound_state"] = if (it) "on" else "off" }
        backgroundSoundName?.let { props["background_sound_name"] = it }
        source?.let { props["source"] = it }

        return props
    }
}
