/*
 * Builds one selectable Epoxy row for each distinct download filter in a RemindersViewModel and
 * passes clicks to an optional callback, which the owner can drop with clearLambda.
 */
package org.quasania.android.main.home.mylibrary.downloaded.managedownloads

import com.airbnb.epoxy.TypedEpoxyController
import downloadfilters.DownloadFilter
import downloadfilters.RemindersViewModel
import epoxymodels.FilterItemModel

class ManageDownloadsFilterListController : TypedEpoxyController<RemindersViewModel>() {

    var onFilterClicked: ((DownloadFilter) -> Unit)? = null

    override fun buildModels(data: RemindersViewModel?) {
        // Null data gives empty lists, so no rows are built.
        val selectedFilters = data?.selectedFilters ?: emptyList()
        val availableFilters = data?.filters ?: emptyList()
        // Selected filters are appended so that they show even when absent from the available
        // list; distinctBy keeps the first match, so an available entry wins over a selected one
        // with the same id.
        val filterItems = (availableFilters + selectedFilters).distinctBy { it.id }
        filterItems.forEach { filter ->
            val model = FilterItemModel()
            model.id(filter.id)
            model.title(filter.name)
            // contains compares by equals, not by id.
            model.isSelected(selectedFilters.contains(filter))
            model.clickListener { clickedModel, _, _, _ ->
                filter.let {
                    onFilterClicked?.invoke(it)
                }
            }
            add(model)
        }
    }

    fun clearLambda() {
        onFilterClicked = null
    }
}
