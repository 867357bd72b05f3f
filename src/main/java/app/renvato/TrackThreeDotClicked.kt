/*
 * LanderEvent case with the same SessionRowViewItem payload as TrackClicked, kept as a distinct
 * type.
 */
package app.renvato

import app.playlist3.SessionRowViewItem

data class TrackThreeDotClicked(val item: SessionRowViewItem) : LanderEvent()
