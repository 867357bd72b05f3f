package app.zenlelor.edit

import app.bookmark2.BookmarkedItem

data class ZenleLorEditTeachersViewItem(
    val teachers: ArrayList<Teacher>,
    val sessions: List<BookmarkedItem.Session>,
    val isDoneButtonAvailable: Boolean,
    val isResetEnabled: Boolean
) {
    fun getUnselectedTeacherIds(): ArrayList<String> {
        // Relies on map returning an ArrayList; the cast throws otherwise.
        return teachers.filterNot { it.isSelected }.map { it.id } as ArrayList<String>
    }
}
