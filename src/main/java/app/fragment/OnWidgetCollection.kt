/*
 * Holds a collection widget's id, collection id, active flag, titles, optional subtype and widget
 * type.
 */
package app.fragment

import app.api.input.CollectionSubtype
import app.api.input.WidgetType

data class OnWidgetCollection(
    val active: kotlin.Boolean,
    val collection_id: kotlin.String,
    val id: kotlin.String,
    val subtitle: kotlin.String?,
    val subtype: CollectionSubtype?,
    val title: kotlin.String,
    val type: WidgetType,
)
