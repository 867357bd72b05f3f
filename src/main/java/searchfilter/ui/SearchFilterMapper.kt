/*
 * Builds and refreshes the search filter view item from filter entries. toViewItem turns each
 * entry into a SearchFilter grouped by type. updateViewItem takes an existing view item and a list
 * of available ids, re-marks which options are enabled and can clear every selection. Both paths
 * end in groupFilters, which keeps time filters and non-Sessions formats from being selected
 * together and drops any selection on a disabled option. Button and count texts come from the
 * surviving selection through the formatter and resource reader.
 */
package searchfilter.ui

import app.mapper.Mapper
import app.resources2.ResourceReader
import app.search.ContentCategory
import org.quasania.android.R
import searchfilter.model.SearchFilterEntry
import searchfilter.model.SearchFilterType

class SearchFilterMapper(
    private val searchFilterResultCountFormatter: SearchFilterResultCountFormatter,
    private val stringProvider: ResourceReader
) : Mapper<Params, SearchFilterViewItem> {

    /**
     * Availability is set twice: toFilterItem checks ids exactly against availableFiltersForQuery,
     * then groupFilters re-marks enabled2 case-insensitively against
     * availableFiltersForFiltersSelected when that list is non-empty, so that list decides the
     * final enabled state.
     */
    override fun toViewItem(model: Params): SearchFilterViewItem {

        val filtersModel = model.filtersModel
        val availableFiltersForQuery = model.availableFiltersForQuery
        val selectedFilters = model.selectedFilters


        // The when in toFilterItem has no else and covers exactly these three types, so every
        // entry lands in one of these lists and keeps its input order.
        val contentTypes = filtersModel.filter { it.type == SearchFilterType.ContentType }
        val contentLengthFilters = filtersModel.filter { it.type == SearchFilterType.ContentLength }
        val contentFormatFilters = filtersModel.filter { it.type == SearchFilterType.ContentFormat }

        // parentFilterId only prefixes name2, e.g. an entry named "Short" gets
        // "searchTimeFilter.Short"; ids and availability are unaffected.
        val filterItemsForTime = contentLengthFilters.map {
            it.toFilterItem(
                selectedFilters = selectedFilters,
                availableFiltersForQuery = availableFiltersForQuery,
                parentFilterId = "searchTimeFilter"
            )
        }

        val filterItemsForType = contentTypes.map {
            it.toFilterItem(
                selectedFilters = selectedFilters,
                availableFiltersForQuery = availableFiltersForQuery,
                parentFilterId = "searchTypeFilter"
            )
        }

        val filterItemsForFormat = contentFormatFilters.map {
            it.toFilterItem(
                selectedFilters = selectedFilters,
                availableFiltersForQuery = availableFiltersForQuery,
                parentFilterId = "searchFormatFilter"
            )
        }


        // The Triple comes back in format, time, type order, matching the destructured names.
        val (filterItemsForFormat2, filterItemsForTime2, filterItemsForType2) = groupFilters(
            filtersForFormatFilters = filterItemsForFormat,
            filtersForLengthFilters = filterItemsForTime,
            filtersForTypeFilters = filterItemsForType,
            availableFiltersForQuery = model.availableFiltersForFiltersSelected.takeIf { it.isNotEmpty() } ?: availableFiltersForQuery
        )


        // Counted after groupFilters, so selections dropped there are excluded; two selected
        // options give "2", none gives null and so no button text.
        val selectedFiltersCount = (filterItemsForFormat2 + filterItemsForTime2 + filterItemsForType2).count { it.selected }.takeIf { it > 0 }?.toString()

        val searchFilterButtonContentDescription = selectedFiltersCount?.let { stringProvider.getFormattedString(R.string.content_description_filter, selectedFiltersCount) } ?: stringProvider.getString(R.string.search_filter)

        // This and isResetEnabled use the model's raw selectedFilters, so an entry selected but
        // unavailable still switches to the count text.
        val resultsCountText = if (model.query.isEmpty() && selectedFilters.isEmpty()) {
            stringProvider.getString(R.string.search_filter_apply)
        } else {
            searchFilterResultCountFormatter.getResultsCountString(model.resultsCount)
        }

        // availableFiltersForFiltersSelected is filled with the query list here, not the model's
        // list used for grouping; updateViewItem later replaces it.
        return SearchFilterViewItem(
            query = model.query,
            totalResultsCount = model.resultsCount,
            resultsCountText = resultsCountText,
            isResetEnabled = selectedFilters.isNotEmpty(),
            formatFilterOptions = filterItemsForFormat2,
            timeFilterOptions = filterItemsForTime2,
            typeFilterOptions = filterItemsForType2,
            lastDisplayedFilterOptions = model.availableFiltersForQuery,
            searchFilterButtonText = selectedFiltersCount,
            searchFilterButtonContentDescription = searchFilterButtonContentDescription,
            availableFiltersForQuery = availableFiltersForQuery,
            availableFiltersForFiltersSelected = availableFiltersForQuery,
            isLoadingFilterResults = false
        )
    }

    override fun reverseMap(viewModel: SearchFilterViewItem): Params {
        throw UnsupportedOperationException("Not implemented")
    }

    /**
     * Re-marks availability by exact id, optionally clears all selections, then reruns
     * groupFilters on the result. The copy keeps query, searchFilterButtonText and
     * searchFilterButtonContentDescription from the input view item.
     */
    fun updateViewItem(
        viewItem: SearchFilterViewItem,
        availableFiltersForFiltersSelected: List<String>,
        totalResultsCount: Int,
        discardSelectedFilters: Boolean
    ): SearchFilterViewItem {
        val availableFilterOptionsForSelectedFilter = HashSet(availableFiltersForFiltersSelected)

        val resultsCountText = searchFilterResultCountFormatter.getResultsCountString(totalResultsCount)

        val formatFilters = viewItem.formatFilterOptions.markAvailableIds(
            availableIds = availableFilterOptionsForSelectedFilter,
            discardSelectedFilters = discardSelectedFilters
        )

        val timeFilters = viewItem.timeFilterOptions.markAvailableIds(
            availableIds = availableFilterOptionsForSelectedFilter,
            discardSelectedFilters = discardSelectedFilters
        )

        val typeFilters = viewItem.typeFilterOptions.markAvailableIds(
            availableIds = availableFilterOptionsForSelectedFilter,
            discardSelectedFilters = discardSelectedFilters
        )

        // Despite its name this holds every option of the three groups, selected or not.
        val selectedFilters = formatFilters + timeFilters + typeFilters
        // Only enabled options become entries, and this list is both the availability input to
        // groupFilters and the stored availableFiltersForFiltersSelected; if only ids "a" and "b"
        // were in the set, only those two entries survive.
        val availableFiltersForQuery2 = selectedFilters
            .filter { it.enabled2 }
            .map {
                val id = it.id
                SearchFilterEntry(
                    id = id,
                    name = it.name,
                    type = when (it.optionType) {
                        // Each option type maps back to the filter type of the same name, as in
                        // toFilterItem.
                        SearchFilterOptionType.ContentType -> SearchFilterType.ContentType
                        SearchFilterOptionType.ContentLength -> SearchFilterType.ContentLength
                        SearchFilterOptionType.ContentFormat -> SearchFilterType.ContentFormat
                    }
                )
            }

        val (filterItemsForFormat2, filterItemsForTime2, filterItemsForType2) = groupFilters(
            filtersForFormatFilters = formatFilters,
            filtersForLengthFilters = timeFilters,
            filtersForTypeFilters = typeFilters,
            availableFiltersForQuery = availableFiltersForQuery2
        )

        // Reset follows the post-grouping selection here, unlike toViewItem, which uses the raw
        // selected list.
        val isResetEnabled = (filterItemsForFormat2 + filterItemsForTime2 + filterItemsForType2).any { it.selected }
        // The apply string shows only when the query is empty and nothing stays selected;
        // otherwise 3 results give the plural string for 3 and 60 give the above-50 string.
        val searchFilterButtonText =
            if (viewItem.query.isEmpty() && !isResetEnabled) stringProvider.getString(R.string.search_filter_apply) else resultsCountText

        return viewItem.copy(
            totalResultsCount = totalResultsCount,
            resultsCountText = searchFilterButtonText,
            isResetEnabled = isResetEnabled,
            formatFilterOptions = filterItemsForFormat2,
            timeFilterOptions = filterItemsForTime2,
            typeFilterOptions = filterItemsForType2,
            availableFiltersForFiltersSelected = availableFiltersForQuery2,
            isLoadingFilterResults = false
        )
    }

    /**
     * Applies availability to all three groups, then the exclusion between time filters and
     * non-Sessions formats, then drops selection from disabled options; type filters see only the
     * first and last steps.
     */
    private fun groupFilters(
        filtersForFormatFilters: List<SearchFilter>,
        filtersForLengthFilters: List<SearchFilter>,
        filtersForTypeFilters: List<SearchFilter>,
        availableFiltersForQuery: List<SearchFilterEntry>,
    ): Triple<List<SearchFilter>, List<SearchFilter>, List<SearchFilter>> {
        var formatFilters = markAvailableFilters(
            availableFilters = availableFiltersForQuery,
            filterItems = filtersForFormatFilters
        )

        var timeFilters = markAvailableFilters(
            availableFilters = availableFiltersForQuery,
            filterItems = filtersForLengthFilters
        )

        val typeFilters = markAvailableFilters(
            availableFilters = availableFiltersForQuery,
            filterItems = filtersForTypeFilters
        )

        // Captured before the rule below can clear time filters, so both rules see the incoming
        // selection: with Sessions, another format and a time filter selected, the time filters
        // and the other format are cleared, leaving only Sessions selected.
        val isTimeFilterSelected = timeFilters.any { it.selected }

        val selectedFormatFilters = formatFilters.filter { it.selected }
        val hasOnlySessionsFormatSelected = selectedFormatFilters.isNotEmpty() && selectedFormatFilters.all { it.id.equals(ContentCategory.Sessions.id, ignoreCase = true) }

        // Time filters are cleared and disabled when a format other than Sessions is selected
        if (selectedFormatFilters.isNotEmpty() && !hasOnlySessionsFormatSelected) {
            timeFilters = timeFilters.map { filterItem ->
                filterItem.copy(
                    selected = false,
                    enabled2 = false
                )
            }
        }

        // A selected time filter leaves only the Sessions format usable
        if (isTimeFilterSelected) {
            formatFilters = formatFilters.map { filterItem ->
                if (filterItem.id.equals(ContentCategory.Sessions.id, ignoreCase = true)) {
                    filterItem
                } else {
                    filterItem.copy(
                        selected = false,
                        enabled2 = false
                    )
                }
            }
        }

        // Any option still selected but disabled, e.g. one whose id is missing from the available
        // list, loses its selection; the same pass follows for time and type filters.
        formatFilters = formatFilters.map { filterItem ->
            if (filterItem.enabled2 || !filterItem.selected) {
                filterItem
            } else {
                filterItem.copy(
                    selected = false
                )
            }
        }

        timeFilters = timeFilters.map { filterItem ->
            if (filterItem.enabled2 || !filterItem.selected) {
                filterItem
            } else {
                filterItem.copy(
                    selected = false
                )
            }
        }

        val typeFiltersAvailable = typeFilters.map { filterItem ->
            if (filterItem.enabled2 || !filterItem.selected) {
                filterItem
            } else {
                filterItem.copy(
                    selected = false
                )
            }
        }


        return Triple(formatFilters, timeFilters, typeFiltersAvailable)
    }

    /**
     * Selected only if selectedFilters contains an equal entry and its id is available; this id
     * check is exact, unlike markAvailableFilters.
     */
    private fun SearchFilterEntry.toFilterItem(selectedFilters: List<SearchFilterEntry>, availableFiltersForQuery: List<SearchFilterEntry>, parentFilterId: String): SearchFilter {

        val isFilterAvailable = availableFiltersForQuery.any { it.id == id }
        val isFilterSelected = selectedFilters.contains(this) && isFilterAvailable

        // This when has no else, so a new filter type needs a branch here and in updateViewItem.
        val originalFilterId = when (type) {
            SearchFilterType.ContentType -> SearchFilterOptionType.ContentType
            SearchFilterType.ContentLength -> SearchFilterOptionType.ContentLength
            SearchFilterType.ContentFormat -> SearchFilterOptionType.ContentFormat
        }
        return SearchFilter(
            name = name,
            selected = isFilterSelected,
            enabled2 = isFilterAvailable,
            name2 = "$parentFilterId.$name",
            id = id,
            optionType = originalFilterId,
        )
    }

    /**
     * Only enabled2 changes, by a case-insensitive scan of the whole list per option; selection is
     * left to the later pass in groupFilters.
     */
    private fun markAvailableFilters(availableFilters: List<SearchFilterEntry>, filterItems: List<SearchFilter>): List<SearchFilter> = filterItems.map { filterItem ->
        val filterId = filterItem.id
        val isAvailable = availableFilters.any {
            it.id.equals(filterId, ignoreCase = true)
        }
        filterItem.copy(enabled2 = isAvailable)
    }
}


/**
 * Matches ids exactly, unlike markAvailableFilters; with discardSelectedFilters every option comes
 * back unselected, enabled or not.
 */
private fun List<SearchFilter>.markAvailableIds(
    availableIds: HashSet<String>,
    discardSelectedFilters: Boolean
): List<SearchFilter> {
    return map { option ->
        val isPresent = availableIds.contains(option.id)

        if (discardSelectedFilters) {
            option.copy(
                enabled2 = isPresent,
                selected = false
            )
        } else {
            option.copy(
                enabled2 = isPresent
            )
        }
    }
}
