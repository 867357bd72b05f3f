/*
 * Navigation event naming a pack id and the source it came from.
 */
package widget

import org.quasania.presentation.analytics.NavigationSource

data class NavigateToPackLander(
    val packId: String,
    val source: NavigationSource
) : NavigationEvent()
