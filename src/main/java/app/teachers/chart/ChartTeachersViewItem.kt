/*
 * Holds a title, subtitle, teacher list and optional empty-state texts.
 */
package app.teachers.chart

/**
 * The star-projected teachers list yields elements only as Any?.
 */
data class ChartTeachersViewItem(
    val title: String,
    val subtitle: String,
    val teachers: ArrayList<*>,
    val emptyStateMessage: String?,
    val emptyStateActionLabel: String?
)
