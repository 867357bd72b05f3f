/*
 * Carries the fetched sessions, the rows shown before and the display flags from the data use
 * case's combiner to the mapper.
 */
package listeninghistory

import app.playlist3.SessionRowViewItem

data class Params(
    val recentlyPlayedSessions: List<SessionRowViewItem>,
    val previousRecentlyPlayedSessions: List<SessionRowViewItem>,
    val isReloading: Boolean,
    val excludeSessionIds: List<String>,
    val isLoadMoreVisible: Boolean,
    val isLineDividerVisible: Boolean,
    val isIc3Experiment: Boolean,
)
