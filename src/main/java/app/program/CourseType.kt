package app.program

/** The kind of a program; the same constants as the stored [app.entity.CourseKind]. */
enum class CourseType {
    Challenge,
    Course,
    CaldeLix,
}
