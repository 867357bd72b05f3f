package app.entity

/**
 * The level of a program that owns a completion screen; stored by name.
 */
enum class CourseLevel {
    Program,
    Phase,
    Part,
    Unit,
    Day,
}
