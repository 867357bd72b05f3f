/*
 * Wraps one AnalyticsManager in a read-only property and adds no behaviour.
 */
package app.analytics3

import org.quasania.android.analytics.AnalyticsManager

class AnalyticsHolder(val analyticsManager: AnalyticsManager) {

}
