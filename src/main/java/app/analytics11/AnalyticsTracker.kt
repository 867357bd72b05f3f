/*
 * Holds an AnalyticsManager for callers to reach; it has no logic.
 */
package app.analytics11

import org.quasania.android.analytics.AnalyticsManager

class AnalyticsTracker  (
    val analyticsManager: AnalyticsManager
)
