/*
 * Adapts an AnalyticsManager to the EventTracker interface.
 */
package io

import org.quasania.android.analytics.AnalyticsManager
import tracking.EventTracker

class AnalyticsWrapper(
    val analyticsManager: AnalyticsManager,
) : EventTracker
