/*
 * Passes its name, selection, enabled state and test tag to IconConfig, never highlighted or
 * dismissible, and adds an id and DurationOptionsState.
 */
package searchfilter.ui

import ui.icon.IconConfig

data class Filter constructor(
    override val name: String,
    override val isSelected: Boolean,
    override val isEnabled: Boolean,
    override val itemTestTag: String,
    val id: String,
    val type: DurationOptionsState,
) : IconConfig(name, isSelected = isSelected, isHighlighted = false, isDismissible = false, isEnabled = isEnabled, itemTestTag = itemTestTag)
