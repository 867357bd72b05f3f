/*
 * Forwards a callback argument to PlaybackHistoryViewModel as an event picked by caseIndex: 0 and
 * 3 play the session row, 1 and 4 open its three-dots menu, and any other index selects a filter
 * list.
 */
package app.history.ui

import app.navigation3.FilterSelected
import app.navigation3.PlaybackHistoryViewModel
import app.navigation3.PlaySelectedSession
import app.navigation3.ThreeDotsMenuItem
import app.playlist3.SessionRowViewItem

class HistoryActionDispatcher(val target: PlaybackHistoryViewModel, val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0, 3 -> target.handleEvent(PlaySelectedSession(p1 as SessionRowViewItem))
            1, 4 -> target.handleEvent(ThreeDotsMenuItem(p1 as SessionRowViewItem))
            else -> target.handleEvent(FilterSelected(p1 as List<*>))
        }
    }

}
