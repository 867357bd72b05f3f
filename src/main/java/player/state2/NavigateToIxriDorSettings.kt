/*
 * Player action sent for IxriDorSettings that carries only the navigation source.
 */
package player.state2

import org.quasania.presentation.analytics.NavigationSource

data class NavigateToIxriDorSettings(
    val source: NavigationSource
) : PlayerAction()
