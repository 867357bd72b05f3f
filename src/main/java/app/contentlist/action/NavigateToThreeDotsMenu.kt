/*
 * A content event that opens the three-dots menu for a pack, with optional course and clip ids.
 */
package app.contentlist.action

import org.quasania.presentation.analytics.NavigationSource

data class NavigateToThreeDotsMenu(
    val packId: String,
    val courseId: String?,
    val clipId: String?,
    val navigationSource: NavigationSource,
) : ContentEvent()
