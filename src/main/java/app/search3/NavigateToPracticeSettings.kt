/*
 * A navigation event that carries a course id and its NavigationSource.
 */
package app.search3

import org.quasania.presentation.analytics.NavigationSource

data class NavigateToPracticeSettings(val courseId: String, val source: NavigationSource) :
    NavigationEvent()
