/*
 * A timeline content entry wrapping a single course view item.
 */
package app.timeline

import app.course4.CourseViewItem

data class Course(
    val course: CourseViewItem
): ContentViewModel()
