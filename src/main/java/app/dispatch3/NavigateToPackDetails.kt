/*
 * A player event for opening a pack's details. masterPackId may be null, and source is passed
 * through to the Pack action.
 */
package app.dispatch3

import org.quasania.presentation.analytics.NavigationSource

public data class NavigateToPackDetails public constructor(public val packId: String, public val masterPackId: String?, public val courseId: String, public val source: NavigationSource) : PlayerEvent()
