/*
 * Navigation event for available conversation sessions; courseId holds the session id.
 */
package app.home.widget

import org.quasania.presentation.analytics.NavigationSource

data class NavigateToConversation(
    val courseId: String,
    val source: NavigationSource
) : Platform()
