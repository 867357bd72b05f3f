/*
 * Builds one Epoxy model per filter item and hands a tapped item to onFilterClicked until
 * clearLambda drops it.
 */
package org.quasania.android.main.home.mylibrary

import com.airbnb.epoxy.TypedEpoxyController
import filters.FilterItem
import models.FilterItemModel_

class FilterListController() : TypedEpoxyController<List<FilterItem>>() {
    var onFilterClicked: ((FilterItem) -> Unit)? = null

    override fun buildModels(data: List<FilterItem>?) {
        data?.forEach {
            // Ids come from item hash codes, so equal items share an id; an item shows as selected
            // only when the list has exactly one entry.
            add(
                FilterItemModel_()
                    .id(it.hashCode())
                    .name(it.name())
                    .selected(data.size == 1)
                    .clickListener { _, _, _, viewIndex ->
                        // The clicked position indexes into the list the models were built from
                        data.getOrNull(viewIndex)?.let { item ->
                            onFilterClicked?.invoke(item)
                        }
                    }
            )
        }
    }

    fun clearLambda() {
        onFilterClicked = null
    }
}
