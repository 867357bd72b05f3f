/*
 * Navigation event identifying a collection by id, together with its navigation source.
 */
package app.home.widget

import org.quasania.presentation.analytics.NavigationSource

data class NavigateToCollection(val collectionId: String, val source: NavigationSource) : Platform()
