/*
 * Lander content item that wraps a session row view item.
 */
package upnext.lander.events

import app.playlist3.SessionRowViewItem

data class Session(val session: SessionRowViewItem) : LanderContentItem()
