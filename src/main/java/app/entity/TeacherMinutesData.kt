/*
 * Associates a teacher's id and name with a playback duration counted in whole seconds.
 */
package app.entity

data class TeacherMinutesData(
    val teacherId: String,
    val teacherName: String,
    val playbackDurationSeconds: Int,
)
