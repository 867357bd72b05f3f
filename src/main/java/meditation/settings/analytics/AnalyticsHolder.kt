/*
 * Keeps an AnalyticsManager in a private field and exposes no members.
 */
package meditation.settings.analytics

import org.quasania.android.analytics.AnalyticsManager

internal class AnalyticsHolder(
    private val analyticsManager: AnalyticsManager,
)
