/*
 * Screen data built by EditTeachersMapper; getUnselectedTeacherIds returns the ids of teachers
 * that are not selected, in list order.
 */
package app.zenlelor.edit

import course2.CourseModel

data class ZenleLorEditTeachersViewItem(
    val teachers: ArrayList<Teacher>,
    val sessions: List<CourseModel>,
    val isDoneButtonAvailable: Boolean,
    val isResetEnabled: Boolean
) {
    fun getUnselectedTeacherIds(): ArrayList<String> {
        return teachers.filterNot { it.isSelected }.map { it.id } as ArrayList<String>
    }
}
