package org.quasania.android.analytics.base

/**
 * Builds properties for a playback position of a media item; the durations may be null, and are
 * then left out.
 */
interface MediaPositionEvent {
    fun positionProperties(
        positionMicros: Long,
        durationMicros: Long?,
        partialDurationMicros: Long?,
    ): Map<String, Any> = buildMap {
        put("position", positionMicros)
        durationMicros?.let { put("duration", it) }
        partialDurationMicros?.let { put("partial_course_duration", it) }
    }
}
