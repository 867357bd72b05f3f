package org.quasania.presentation.analytics

import kotlinx.parcelize.Parcelize

/**
 * A playback or analytics source that is not known.
 */
@Parcelize
data object UnknownNavigationSource : NavigationSource("unknown")
