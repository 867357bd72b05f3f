/*
 * Holds a playlist widget's id, hash, title, type and active flag.
 */
package app.fragment

import app.api.input.WidgetType

data class OnWidgetPlaylist(
    val active: Boolean,
    val hash: String,
    val id: String,
    val title: String,
    val type: WidgetType,
)
