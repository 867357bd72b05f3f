/*
 * Maps a sort order to a selectable view item, using its name as the id and its title as the
 * label; the reverse direction throws UnsupportedOperationException.
 */
package app.sorting

import app.mapper.Mapper
import app.sorting2.SortingOptionViewItem
import app.content.target.ListSortOrder

class SortOptionMapper : Mapper<ListSortOrder, SortingOptionViewItem> {

    override fun toViewModel(model: ListSortOrder): SortingOptionViewItem {
        return SortingOptionViewItem(id = model.name, title = model.title)
    }

    override fun toModel(viewModel: SortingOptionViewItem): ListSortOrder {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
