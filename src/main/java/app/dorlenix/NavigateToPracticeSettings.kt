/*
 * Navigation event carrying a course identifier and the NavigationSource together.
 */
package app.dorlenix

import org.quasania.presentation.analytics.NavigationSource

data class NavigateToPracticeSettings(
    val courseId: String,
    val source: NavigationSource
) : NavigationEvent()
