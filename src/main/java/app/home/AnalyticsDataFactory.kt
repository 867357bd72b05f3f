package app.home

import app.util.optional.Optional2
import pages.PageContent

/**
 * Builds AnalyticsData by passing the four arguments straight through in order.
 */
object AnalyticsDataFactory : PageContent {
    override fun invoke(tabEvent: Optional2<*>, pageType: List<*>, type2: List<*>, entryPoint: Boolean): AnalyticsData =
        AnalyticsData(tabEvent, pageType, type2, entryPoint)
}
