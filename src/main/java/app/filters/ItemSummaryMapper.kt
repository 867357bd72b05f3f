/*
 * Copies a LibraryFilter's name and title into a FilterOption. The reverse direction is not
 * supported and always throws.
 */
package app.filters

import app.content.target.LibraryFilter
import app.filter2.FilterOption
import app.mapper.Mapper

class ItemSummaryMapper : Mapper<LibraryFilter, FilterOption> {
    override fun map(model: LibraryFilter) = FilterOption(model.name, model.title)

    override fun reverseMap(viewModel: FilterOption): LibraryFilter {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
