/*
 * Player action sent for ZenleLorSettings that carries the current navigation source.
 */
package player.state2

import org.quasania.presentation.analytics.NavigationSource

data class NavigateToZenleLorSettings(
    val source: NavigationSource
) : PlayerAction()
