/*
 * Navigation action to a conversation; CollectionReducer passes the session id as courseId.
 */
package app.widget.tab

import org.quasania.presentation.analytics.NavigationSource

internal data class NavigateToConversation(val courseId: String, val source: NavigationSource)
: NavigationAction()
