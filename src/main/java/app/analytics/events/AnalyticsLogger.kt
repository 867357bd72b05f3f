/*
 * Declares an EventLogger implementation that holds an AnalyticsManager and adds no members.
 */
package app.analytics.events

import tracking.AnalyticsTracker as EventLogger
import org.quasania.android.analytics.AnalyticsManager

class AnalyticsLogger(private val analyticsManager: AnalyticsManager) : EventLogger {
}
