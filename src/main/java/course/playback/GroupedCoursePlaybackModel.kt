/*
 * Groups the selected course, its grouped courses, the daily duration option and the track source
 * into one data class value.
 */
package course.playback

import app.checkout.TrackSource
import app.course4.GroupedCoursesViewItem
import settings.DailyDuration as SleepTimerOption
import app.timeline.ContentViewModel

data class GroupedCoursePlaybackModel(val selectedCourse:ContentViewModel, val groupedCourses:GroupedCoursesViewItem, val dailyDuration:SleepTimerOption, val source:TrackSource)
