/*
 * Wraps an AnalyticsManager in one internal object to pass around.
 */
package analytics3

import org.quasania.android.analytics.AnalyticsManager

internal class AnalyticsHolder(
  val analyticsManager: AnalyticsManager
)
