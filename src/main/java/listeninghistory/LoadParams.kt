/*
 * Input to one load: rows already shown, ids to exclude, and mode flags.
 */
package listeninghistory

import app.playlist3.SessionRowViewItem

class LoadParams(
    val currentRecentlyPlayedSessions: List<SessionRowViewItem>,
    val excludeSessionIds: List<String>,
    val isReloading: Boolean,
    val isLoadingMore: Boolean
)
