/*
 * Pairs a teacher's id and name with a playback duration in seconds.
 */
package app.trends

data class TrendsTeachersModel(
    val teacherId: String,
    val teacherName: String,
    val playbackDurationSeconds: Int
)
