/*
 * Side effect that wraps course navigation parameters for content options.
 */
package app.courseview

import app.screen.CourseNavigationParams

data class NavigateToContentOptions(val params: CourseNavigationParams) : BaseSideEffect()
