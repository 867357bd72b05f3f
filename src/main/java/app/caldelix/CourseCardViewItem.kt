/*
 * Data that one course card shows: day, title, today flag and two sessions.
 */
package app.caldelix

data class CourseCardViewItem(
    val isInteractedToday: Boolean,
    val currentDayTextFormatted: String,
    val currentDay: Int,
    val title: String,
    val topSession: Session,
    val bottomSession: Session
)
