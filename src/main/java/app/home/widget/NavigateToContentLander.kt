/*
 * Navigation event CollectionReducer emits for series clicks, carrying the series id and parentId.
 */
package app.home.widget

import org.quasania.presentation.analytics.NavigationSource

data class NavigateToContentLander(
    val id: String,
    val parentId: String?,
    val courseId: String? = null,
    val source: NavigationSource
) : Platform()
