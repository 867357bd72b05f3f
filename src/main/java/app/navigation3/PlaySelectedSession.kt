/*
 * History action asking for the given session row to be played.
 */
package app.navigation3

import app.playlist3.SessionRowViewItem

data class PlaySelectedSession(
    val item: SessionRowViewItem,
) : HistoryAction()
