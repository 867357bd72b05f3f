/*
 * Bundles a chart totals panel's display data: title, subtitle, four stats plus alternates for
 * two, hour-unit flags and an optional empty-state message.
 */
package app.chart5

data class ChartTotalsViewItem(
    val title: String,
    val subtitle: String,
    val activeDays: TotalStatViewItem,
    val sessions: TotalStatViewItem,
    val totalTime: TotalStatViewItem,
    val practiceTime: TotalStatViewItem,
    val totalTimeAlternate: TotalStatViewItem,
    val practiceTimeAlternate: TotalStatViewItem,
    val isTotalTimeInHours: Boolean,
    val isPracticeTimeInHours: Boolean,
    val emptyStateMessage: String?
)
