/*
 * Holds an AnalyticsManager as an AnalyticsComponent, adding no behaviour of its own.
 */
package app.startup.tasks

import org.quasania.android.analytics.AnalyticsManager
import tracking.AnalyticsComponent

class AnalyticsProvider (val analyticsManager: AnalyticsManager) :
    AnalyticsComponent {
}
