package org.quasania.presentation.analytics

import kotlinx.parcelize.Parcelize

/**
 * The source given when a caller names none.
 */
@Parcelize
data object DefaultNavigationSource : NavigationSource("default")
