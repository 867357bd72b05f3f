/*
 * An event that carries a loaded view item, printed as ViewLoaded by toString.
 */
package app.emailpreferences

import app.flow3.ComposableScope as EventProcessorEvent

data class ViewLoadedEvent(@JvmField val viewItem: EmailPreferencesViewItem) : EventProcessorEvent {
    override fun toString(): String = "ViewLoaded(viewItem=$viewItem)"
}
