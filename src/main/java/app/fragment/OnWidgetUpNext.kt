/*
 * Data class for a widget entry with type, id, title and active flag; equals stays generated,
 * while hashCode and toString are overridden by hand.
 */
package app.fragment

import app.api.input.WidgetType

data class OnWidgetUpNext(
    val type: WidgetType,
    val id: String,
    val title: String,
    val active: Boolean
) {
    // Hashed and printed in the order id, title, active, type.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + active.hashCode()
        return 31 * result + type.hashCode()
    }

    override fun toString(): String =
        "OnWidgetUpNext(id=$id, title=$title, active=$active, type=$type)"
}
