package org.quasania.presentation.analytics

import kotlinx.parcelize.Parcelize

/**
 * Content opened from a screen of no named source (My Library, saved sessions, a fallback route).
 */
@Parcelize
data object OtherNavigationSource : NavigationSource("other")
