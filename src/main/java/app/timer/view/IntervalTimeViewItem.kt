/*
 * An interval choice for display, pairing an id with a label.
 */
package app.timer.view

data class IntervalTimeViewItem(
    val id: String,
    val label: String
)
