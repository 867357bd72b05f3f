/*
 * Event carrying the session row item for its three-dots menu.
 */
package app.courseview

import app.playlist3.SessionRowViewItem

data class ThreeDotsMenuItem(val item: SessionRowViewItem) : BaseEvent()
