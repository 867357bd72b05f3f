/*
 * Holds a pinned widget's active flag, id, title and WidgetType.
 */
package app.fragment

import app.api.input.WidgetType

data class OnWidgetPinned(
  val active: Boolean,
  val id: String,
  val title: String,
  val type: WidgetType
)
