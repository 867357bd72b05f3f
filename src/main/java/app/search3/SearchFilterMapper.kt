/*
 * Converts search filters in both directions between the app's SearchFilterModel and the search
 * manager's SearchFilterEntry. Each direction maps id to id and title to name, and maps each
 * filter type to the value of the same name in the other enum.
 */
package app.search3

import app.search.SearchFilterModel
import filters.SearchFilterType
import app.mapper.Mapper
import searchmanager.SearchFilterEntry

class SearchFilterMapper : Mapper<SearchFilterModel, SearchFilterEntry> {

    override fun map(model: SearchFilterModel): SearchFilterEntry =
        SearchFilterEntry(
            id = model.id,
            name = model.title,
            type = when (model.type) {
                // The when has no else branch, so adding a type to filters.SearchFilterType stops
                // this from compiling until the type is mapped here.
                SearchFilterType.ContentFormat -> searchmanager.SearchFilterType.ContentFormat
                SearchFilterType.ContentType -> searchmanager.SearchFilterType.ContentType
                SearchFilterType.ContentLength -> searchmanager.SearchFilterType.ContentLength
            },
        )

    override fun reverseMap(viewModel: SearchFilterEntry): SearchFilterModel =
        SearchFilterModel(
            id = viewModel.id,
            title = viewModel.name,
            type = when (viewModel.type) {
                // The same holds in this direction for a type added to
                // searchmanager.SearchFilterType.
                searchmanager.SearchFilterType.ContentFormat -> SearchFilterType.ContentFormat
                searchmanager.SearchFilterType.ContentType -> SearchFilterType.ContentType
                searchmanager.SearchFilterType.ContentLength -> SearchFilterType.ContentLength
            },
        )
}
