/*
 * Holds an AnalyticsManager and implements DurationFormatter without overriding anything.
 */
package app.wiring2

import app.dorlenix.DurationFormatter
import org.quasania.android.analytics.AnalyticsManager

internal class AnalyticsManagerProvider(val analyticsManager: AnalyticsManager) : DurationFormatter
