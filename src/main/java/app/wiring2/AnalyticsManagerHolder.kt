/*
 * Wraps one AnalyticsManager in an internal holder that exposes it read-only.
 */
package app.wiring2

import org.quasania.android.analytics.AnalyticsManager

internal class AnalyticsManagerHolder(val analyticsManager: AnalyticsManager)
