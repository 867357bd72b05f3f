/*
 * Event carrying content that CollectionReducer opens by navigating according to its type.
 */
package app.widget.tab

import app.collection.view.ViewEvent

internal data class ContentSelected(val content: ViewEvent) : CollectionEvent()
