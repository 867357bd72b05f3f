/*
 * Pairs the chart view item with author details keyed by author id, as built by the mapper.
 */
package presentation.trendsteachers

import app.teachers.chart.ChartTeachersViewItem
import org.quasania.presentation.common.models.author.AuthorDetailsViewItem

data class TrendsChartTeachersViewItem(
    val chartViewItem: ChartTeachersViewItem,
    val authorDetails: Map<String, AuthorDetailsViewItem>,
)
