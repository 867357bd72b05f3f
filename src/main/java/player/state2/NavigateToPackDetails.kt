/*
 * Player action for pack details, where masterPackId may be null but packId and source may not.
 */
package player.state2

import org.quasania.presentation.analytics.NavigationSource

data class NavigateToPackDetails(
    val packId: String,
    val masterPackId: String?,
    val source: NavigationSource
) : PlayerAction()
