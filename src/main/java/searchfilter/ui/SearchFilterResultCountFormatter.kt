/*
 * Turns a result count into display text: 50 or more, e.g. 120, shares one fixed string, while
 * smaller counts, e.g. 3, use a plural resource.
 */
package searchfilter.ui

import app.resources2.ResourceReader
import org.quasania.android.R

class SearchFilterResultCountFormatter(
    private val stringProvider: ResourceReader
) {

    fun getResultsCountString(
        resultCount: Int
    ) =
        if (resultCount >= ResultsCountThreshold) {
            stringProvider.getString(R.string.search_filter_above_50)
        } else {
            stringProvider.getPluralString(R.plurals.search_filter_result_count, resultCount, resultCount)
        }

private val ResultsCountThreshold = 50
}
