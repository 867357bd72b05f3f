/*
 * Builds one Epoxy model per sorting option and reports clicks through optionSelected.
 */
package org.quasania.android.main.home.mylibrary.sorting

import com.airbnb.epoxy.TypedEpoxyController
import epoxymodels.myLibrarySortingOption
import librarysorting.SortingOption

class MyLibrarySortingListController : TypedEpoxyController<List<SortingOption>>() {

    /**
     * Stays null until set; while it is null, clicks are ignored.
     */
    var optionSelected: ((SortingOption) -> Unit)? = null

    override fun buildModels(data: List<SortingOption>?) {
        // Null data builds no models.
        data?.forEach { option ->
            myLibrarySortingOption {
                // Epoxy expects model ids to be unique, so option ids must not repeat.
                id(option.id)
                availableOption(option)
                clickListener { model, _, _, _ ->
                    optionSelected?.invoke(model.availableOption())
                }
            }
        }
    }
}
