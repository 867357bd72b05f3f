package author.viewmodel

import app.screen.CourseNavigationParams

/**
 * A NavigationEvent wrapping the CourseNavigationParams it was created with.
 */
public data class NavigateToContentOptions(val params: CourseNavigationParams) : NavigationEvent()
