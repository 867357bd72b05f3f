/*
 * Immutable widget record of type, id, title and active flag.
 */
package app.fragment

import app.api.input.WidgetType

data class OnWidgetDownloads(
    val type: WidgetType,
    val id: String,
    val title: String,
    val active: Boolean,
) {
  // Hashed and printed in field order id, title, active, type.
  override fun hashCode(): Int {
    // Each step multiplies by 31 before adding, so swapping fields changes the hash, while equals
    // still compares all four properties.
    var result = id.hashCode()
    result = result * 31 + title.hashCode()
    result = result * 31 + active.hashCode()
    result = result * 31 + type.hashCode()
    return result
  }

  override fun toString(): String =
      "OnWidgetDownloads(id=$id, title=$title, active=$active, type=$type)"
}
