/*
 * A duration choice: length in seconds plus its display text as a list row.
 */
package app.meditation.settings

import app.ui.list.ListItem

data class DurationItem(
    val durationSeconds: Int,
    val durationText: String,
    override val contentDescription: String,
) : ListItem(durationText, contentDescription) {
    /**
     * The title returns contentDescription, not the durationText passed to ListItem.
     */
    override val title: String get() = contentDescription
}
