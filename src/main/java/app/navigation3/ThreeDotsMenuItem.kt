/*
 * History action asking to open the three-dots menu for a session row.
 */
package app.navigation3

import app.playlist3.SessionRowViewItem

data class ThreeDotsMenuItem(
    val item: SessionRowViewItem,
) : HistoryAction()
