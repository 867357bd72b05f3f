/*
 * Navigation action for a content lander; courseId defaults to null when omitted.
 */
package app.widget.tab

import org.quasania.presentation.analytics.NavigationSource

internal data class NavigateToContentLander(
    val id: String,
    val parentId: String?,
    val courseId: String? = null,
    val source: NavigationSource
): NavigationAction()
