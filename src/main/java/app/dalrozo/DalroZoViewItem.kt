/*
 * Pairs a playlist's original and processed content with grabber and refresh values;
 * hasItemIdsChanged maps both session lists to effectiveId and compares them in order, so a
 * reorder alone counts as a change.
 */
package app.dalrozo

import app.playlist3.SessionRowViewItem
import app.playlist.model.PlaylistViewItem

data class DalroZoViewItem(
    val originalContent: PlaylistViewItem,
    val processedContent: PlaylistViewItem,
    val showGrabber: Boolean,
    val forceUpdateContentEventId: Int,
) {
    val hasItemIdsChanged: Boolean
        get() {
            val originalIds = this.originalContent.sessions.map(SessionRowViewItem::effectiveId)
            val processedIds = this.processedContent.sessions.map(SessionRowViewItem::effectiveId)
            return originalIds != processedIds
        }
}
