/*
 * Event that EditTeachersEventAdapter sends to handleEvent carrying a Teacher.
 */
package app.zenlelor.edit

data class TeacherSelected(
    val teacher: Teacher
) : ZenleLorEditBase()
