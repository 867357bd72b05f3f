/*
 * Exposes an analytics manager through the screen AnalyticsTracker interface, adding no behavior.
 */
package app.analytics2

import tracking.AnalyticsTracker as ScreenTracker
import org.quasania.android.analytics.AnalyticsManager

class ScreenAnalyticsTracker(
    val analyticsManager: AnalyticsManager,
) : ScreenTracker
