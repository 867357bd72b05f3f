/*
 * Menu event carrying the session row item that should be played.
 */
package app.pack

import app.playlist3.SessionRowViewItem

data class PlaySelectedSession(val item: SessionRowViewItem) : MenuEvent()
