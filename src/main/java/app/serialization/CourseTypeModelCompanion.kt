/*
 * Maps a type string to its ProgressType, defaulting to COURSE.
 */
package app.serialization

object CourseTypeModelCompanion {
    fun fromType(typeString: String): ProgressType =
        ProgressType.entries.firstOrNull {
            it.type == typeString
        } ?: ProgressType.COURSE
}
