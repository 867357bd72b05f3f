/*
 * One picker row: list title, accessibility description, position in the list and its PickerMode.
 */
package app.melmevel

import app.ui.list.ListItem

data class IntervalItem(
    override val title: String,
    override val contentDescription: String,
    val index: Int,
    val interval: PickerMode
) : ListItem(title, contentDescription)
