/*
 * Wraps an analytics manager as an AnalyticsTracker without adding members.
 */
package app.analytics2

import org.quasania.android.analytics.AnalyticsManager
import tracking.AnalyticsTracker as AnalyticsHolder

class SessionAnalyticsHolder(
    val analyticsManager: AnalyticsManager,
) : AnalyticsHolder
