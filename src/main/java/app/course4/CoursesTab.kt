package app.course4

/** The tab of the grouped courses list that is shown. */
enum class CoursesTab {
    PRACTICE,
    DAILY,
}
