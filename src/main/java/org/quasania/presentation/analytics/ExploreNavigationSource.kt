package org.quasania.presentation.analytics

import kotlinx.parcelize.Parcelize

/**
 * Content opened from the Explore tab.
 */
@Parcelize
data object ExploreNavigationSource : NavigationSource("explore")
