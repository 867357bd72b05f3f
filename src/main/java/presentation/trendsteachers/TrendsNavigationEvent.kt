package presentation.trendsteachers

import app.flow3.Command

/**
 * Navigation commands of the teachers chart; TrendsChartTeachersNavigator handles each one.
 */
sealed class TrendsNavigationEvent : Command
