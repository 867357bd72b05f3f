/*
 * Maps each ItemModel to a SearchFilterViewItem by copying its fields into a DomainMapper for the
 * view model's domainMapper.
 */
package searchfilter.ui

import search.ItemModel

internal class SearchStateMapper(
    private val viewModel: SearchViewModel
) : (ItemModel) -> SearchFilterViewItem {
    /**
     * Throws if the mapper returns null.
     */
    override fun invoke(item: ItemModel) =
        viewModel.domainMapper.map(
            DomainMapper(
                item.query,
                item.totalResultsCount,
                item.formatFilters,
                item.timeFilters,
                item.typeFilters,
                item.availableFilters
            )
        )!!
}
