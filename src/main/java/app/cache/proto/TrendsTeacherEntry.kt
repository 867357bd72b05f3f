/*
 * Serializable record of a teacher's id, name and playback seconds, defaulting to empty or zero.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
data class TrendsTeacherEntry(
    val teacherId: String = "",
    val teacherName: String = "",
    val playbackDurationSeconds: Int = 0
)
