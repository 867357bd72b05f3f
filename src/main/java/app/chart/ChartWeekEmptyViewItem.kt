/*
 * Immutable title and description strings, compared by value as a data class.
 */
package app.chart

data class ChartWeekEmptyViewItem(
    val title: String,
    val description: String
)
