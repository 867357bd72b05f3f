/*
 * Groups course items into five lists together with the selected tab. EMPTY gives a starting value
 * in which every list is empty and PRACTICE is selected.
 */
package app.course4

data class GroupedCoursesViewItem(
    val lessons: List<CourseViewItem>,
    val meditations: List<CourseViewItem>,
    val life: List<CourseViewItem>,
    val dailies: List<CourseViewItem>,
    val moments: List<CourseViewItem>,
    val selectedType: CoursesTab
) {

    companion object {
        val EMPTY = GroupedCoursesViewItem(
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            CoursesTab.PRACTICE
        )
    }
}
