/*
 * UI event carrying the clicked collection item, which CollectionReducer routes by item type.
 */
package app.home.widget

import app.collection.view.ViewEvent

data class CollectionClicked(val viewItem: ViewEvent) : UiEvent()
