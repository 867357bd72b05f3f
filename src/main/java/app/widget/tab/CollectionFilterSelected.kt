/*
 * Event carrying the FilterItem that CollectionReducer turns into a per-collection sorting option.
 */
package app.widget.tab

import app.collection.view.FilterItem

internal data class CollectionFilterSelected(val filterItem: FilterItem) : CollectionEvent()
