/*
 * Action to open a course's conversation lander, recording the navigation source.
 */
package app.navigation4

import org.quasania.presentation.analytics.NavigationSource

data class NavigateToConversationLander(
    val courseId: String,
    val source: NavigationSource,
): IntroPartAction()
