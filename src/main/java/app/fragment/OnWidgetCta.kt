package app.fragment

import app.api.input.WidgetType

/**
 * Equality still comes from the data class, over all four fields.
 */
public data class OnWidgetCta(
  public val type: WidgetType,
  public val id: String,
  public val title: String,
  public val active: Boolean,
) {
  // Hash and text follow the field order id, title, active, type.
  override fun hashCode(): Int {
    // Each step multiplies by 31 before adding, so swapping two fields changes the hash.
    var result = id.hashCode()
    result = result * 31 + title.hashCode()
    result = result * 31 + active.hashCode()
    result = result * 31 + type.hashCode()
    return result
  }

  override fun toString(): String =
      "OnWidgetCTA(id=$id, title=$title, active=$active, type=$type)"
}
