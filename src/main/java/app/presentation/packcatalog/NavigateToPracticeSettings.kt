package app.presentation.packcatalog

import org.quasania.presentation.analytics.NavigationSource

/**
 * Navigate to practice settings.
 *
 * Properties:
 *
 * [courseId] — ID of the course to go to.
 *
 * [source] — where the navigation started.
 */
internal data class NavigateToPracticeSettings(val courseId: String, val source: NavigationSource) :
    PackNavigation()
