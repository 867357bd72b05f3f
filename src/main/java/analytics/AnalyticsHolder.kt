/*
 * Holds an AnalyticsManager publicly and declares itself an AnalyticsTracker with no body.
 */
package analytics

import org.quasania.android.analytics.AnalyticsManager
import tracking.AnalyticsTracker

class AnalyticsHolder(val analyticsManager: AnalyticsManager) : AnalyticsTracker
