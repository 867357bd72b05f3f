/*
 * LanderEvent case carrying the SessionRowViewItem it refers to.
 */
package app.renvato

import app.playlist3.SessionRowViewItem

data class TrackClicked(val item: SessionRowViewItem) : LanderEvent()
