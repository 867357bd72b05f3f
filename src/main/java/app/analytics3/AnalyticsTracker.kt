/*
 * Implements the tracking interface over an AnalyticsManager and adds a static agenda-list lookup.
 */
package app.analytics3

import app.agenda.item.ContentType as AgendaItemType
import app.agenda2.UserAgendaItemModel
import tracking.AnalyticsTracker as AnalyticsEventsRepository
import org.quasania.android.analytics.AnalyticsManager

class AnalyticsTracker(val analyticsManager: AnalyticsManager) : AnalyticsEventsRepository {
    companion object {
        /** Returns true if [list] has an active item of the given [type]. */
        @JvmStatic
        fun containsEvent(list: List<UserAgendaItemModel>, type: AgendaItemType): Boolean {
            if (list.isNotEmpty()) {
                for (item in list) {
                    // A matching type alone is not enough; inactive items are skipped and the scan
                    // stops at the first match.
                    if (item.type == type && item.isActive) {
                        return true
                    }
                }
            }
            // Reached for an empty list or when nothing matches.
            return false
        }

    }
}
