package app.presentation.packcatalog

/**
 * Navigate to become subscriber.
 *
 * Properties:
 *
 * [courseId] — ID of the course.
 */
internal data class NavigateToTelteRio(val courseId: String) : PackNavigation()
