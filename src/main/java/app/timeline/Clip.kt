/*
 * A timeline content entry holding a clip view model together with a course view item.
 */
package app.timeline

import app.courseview2.PartialCourseViewItem as ClipViewModel
import app.course4.CourseViewItem

data class Clip(
  val clip: ClipViewModel,
  val course: CourseViewItem,
) : ContentViewModel()
