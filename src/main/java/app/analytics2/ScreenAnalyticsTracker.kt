package app.analytics2

import app.screentracking.ScreenTracker
import org.quasania.android.analytics.AnalyticsManager

/**
 * Holds the analytics manager used for screen tracking.
 */
class ScreenAnalyticsTracker(
    val analyticsManager: AnalyticsManager,
) : ScreenTracker
