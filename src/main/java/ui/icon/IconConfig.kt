/*
 * Holds an icon's open display settings: contentDescription defaults to name, clickable to true
 * and the tooltip direction to Right.
 */
package ui.icon

import tooltip.TooltipDirection

open class IconConfig
constructor(
  open val name: String,
  open val contentDescription: String = name,
  open val enabled: Boolean,
  open val checked: Boolean,
  open val visible: Boolean,
  open val clickable: Boolean = true,
  open val itemTestTag: String = "",
  open val subtitle: String? = null,
  open val tooltipIconDirection: TooltipDirection = TooltipDirection.Right
)
