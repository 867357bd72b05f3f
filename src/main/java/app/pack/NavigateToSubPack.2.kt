package app.pack

import org.quasania.presentation.analytics.NavigationSource

/**
 * When handled, parentId is never read; only id, courseId and source reach the destination.
 */
data class NavigateToSubPack(
    val id: String,
    val parentId: String?,
    val courseId: String?,
    val source: NavigationSource,
) : NavigationEvent()
