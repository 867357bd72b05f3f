/*
 * Event carrying content for which CollectionReducer opens the content-options sheet.
 */
package app.widget.tab

import app.collection.view.ViewEvent

internal data class ThreeDotsMenuItem(val content: ViewEvent) : CollectionEvent()
