/*
 * The rows to display and the flags the list view needs after one load.
 */
package listeninghistory

import app.playlist3.SessionRowViewItem

data class ListeningHistoryViewItem(
    val sessions: List<SessionRowViewItem>,
    val isLoadMoreVisible: Boolean,
    val isLineDividerVisible: Boolean,
    val isReloading: Boolean,
    val excludeSessionIds: List<String>,
)
