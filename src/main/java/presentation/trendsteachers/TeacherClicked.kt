/*
 * Event sent to the presenter when a chart teacher is clicked; function case 2 sets isCircle to
 * true and the other cases set it to false.
 */
package presentation.trendsteachers

import app.teachers.chart.Teacher

data class TeacherClicked(
    val teacher: Teacher,
    val isCircle: Boolean,
) : TrendsEvent()
