/*
 * Adapts an AnalyticsManager, kept private, to the imported analytics tracker contract.
 */
package analytics2

import tracking.AnalyticsTracker as AnalyticsContract

import org.quasania.android.analytics.AnalyticsManager

class AnalyticsHolder(
    private val analyticsManager: AnalyticsManager,
) : AnalyticsContract
