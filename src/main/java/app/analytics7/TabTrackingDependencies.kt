/*
 * Holds an analytics manager and a tab bar manager as one TabTracker implementation.
 */
package app.analytics7

import app.home.agenda.TabTracker
import app.scroll.widgets.TabBarManager
import org.quasania.android.analytics.AnalyticsManager

class TabTrackingDependencies(
    val analyticsManager: AnalyticsManager,
    val tabBarManager: TabBarManager
) : TabTracker
