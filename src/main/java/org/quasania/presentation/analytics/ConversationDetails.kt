/*
 * Navigation origin that records whether it was launched from the lander; Parcelize generates its
 * parceling.
 */
package org.quasania.presentation.analytics

import kotlinx.parcelize.Parcelize

@Parcelize
data class ConversationDetails(val isLaunchedFromLander: Boolean) : NavigationSource("Conversation Details")
