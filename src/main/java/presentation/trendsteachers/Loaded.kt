/*
 * Screen state that holds the mapped teachers chart; the presenter writes it into its state.
 */
package presentation.trendsteachers

import app.flow3.ComposableScope

data class Loaded(val viewItem: TrendsChartTeachersViewItem): ComposableScope
