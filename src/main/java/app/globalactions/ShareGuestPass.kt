/*
 * Session event carrying only a guest pass source; its string form uses the name
 * ShareGuestPassGlobalDestination.
 */
package app.globalactions

import app.screen.SessionEvent
import org.quasania.presentation.globalActionsNavigator.destinations.ShareGuestPassSource

data class ShareGuestPass(
    val source: ShareGuestPassSource,
) : SessionEvent {
    override fun toString(): String = "ShareGuestPassGlobalDestination(source=$source)"
}
