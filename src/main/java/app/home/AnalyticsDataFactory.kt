/*
 * Exposes the AnalyticsData constructor as a four-argument function object that passes each
 * argument through in the same order.
 */
package app.home

import app.util.optional.Optional2

object AnalyticsDataFactory : (Optional2<*>, List<*>, List<*>, Boolean) -> AnalyticsData {
    override fun invoke(tabEvent: Optional2<*>, pageType: List<*>, type2: List<*>, entryPoint: Boolean): AnalyticsData =
        AnalyticsData(tabEvent, pageType, type2, entryPoint)
}
