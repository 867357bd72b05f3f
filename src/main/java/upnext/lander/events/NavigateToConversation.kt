/*
 * Navigation event to a course's conversation, tagged with its analytics source.
 */
package upnext.lander.events

import org.quasania.presentation.analytics.UpNext

data class NavigateToConversation(
    val courseId: String,
    val source: UpNext,
) : LanderNavigation()
