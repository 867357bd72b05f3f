/*
 * Player action for a course's conversation details, tagged with its navigation source.
 */
package player.state2

import org.quasania.presentation.analytics.NavigationSource

data class NavigateToConversationDetails(
    val courseId: String,
    val source: NavigationSource
) : PlayerAction()
