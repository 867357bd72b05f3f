package app.melmevel

import app.ui.list.ListItemBase

/**
 * index is the item's position in PickerMode.entries, as set by IntervalBellMapper.
 */
data class IntervalItem(
    override val title: String,
    override val contentDescription: String,
    val index: Int,
    val interval: PickerMode
) : ListItemBase(
    titleText = title,
    descriptionText = contentDescription
)
