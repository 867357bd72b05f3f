/*
 * Keeps the analytics manager it is given; it declares no members.
 */
package app.analytics

import org.quasania.android.analytics.AnalyticsManager

class AnalyticsTracker(private val analyticsManager: AnalyticsManager)
