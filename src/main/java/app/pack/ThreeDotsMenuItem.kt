/*
 * Menu event carrying the session row item for its three-dots menu.
 */
package app.pack

import app.playlist3.SessionRowViewItem

data class ThreeDotsMenuItem(val item: SessionRowViewItem) : MenuEvent()
