/*
 * Wraps one AnalyticsManager as a read-only property.
 */
package app.subscription.data

import org.quasania.android.analytics.AnalyticsManager

class AnalyticsHolder(
    val analyticsManager: AnalyticsManager
)
