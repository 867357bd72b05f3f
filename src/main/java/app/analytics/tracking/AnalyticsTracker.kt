/*
 * Implements the interface imported as Tracker around a held AnalyticsManager, defining no
 * members.
 */
package app.analytics.tracking

import org.quasania.android.analytics.AnalyticsManager
import tracking.AnalyticsTracker as Tracker

class AnalyticsTracker(private val analyticsManager: AnalyticsManager) : Tracker {
}
