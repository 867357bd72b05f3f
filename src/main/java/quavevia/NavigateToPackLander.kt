/*
 * Effect asking to open a pack lander and recording the navigation source.
 */
package quavevia

import org.quasania.presentation.analytics.NavigationSource

data class NavigateToPackLander(
    val packId: String,
    val source: NavigationSource,
) : BaseEffect()
