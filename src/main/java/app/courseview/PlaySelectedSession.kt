/*
 * Event carrying the selected session row item so it can be played.
 */
package app.courseview

import app.playlist3.SessionRowViewItem

data class PlaySelectedSession(val item: SessionRowViewItem) : BaseEvent()
