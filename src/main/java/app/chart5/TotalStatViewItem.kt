/*
 * Holds one total statistic as display strings: value, label and test identifier.
 */
package app.chart5

data class TotalStatViewItem(
    val value: String,
    val label: String,
    val testId: String
)
