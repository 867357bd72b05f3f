/*
 * Groups one intro day's week and day indices with its practice and theory courses.
 */
package caldelix

import course2.CourseModel

data class CaldeLixDayModel(
    val weekIndex: Int,
    val dayIndex: Int,
    val practiceModel: CourseModel,
    val theoryModel: CourseModel,
)
