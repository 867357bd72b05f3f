package presentation.trendsteachers

/**
 * Leaves the teachers chart for the explore screen.
 */
data object NavigateBack : TrendsNavigationEvent()
