/*
 * Holds a top-agenda widget. hashCode and toString both follow the order id, title, active, type,
 * and equals stays the generated one over the same four properties.
 */
package app.fragment

import app.api.input.WidgetType

data class OnWidgetTopAgenda(
  val type: WidgetType,
  val id: String,
  val title: String,
  val active: Boolean,
) {
  // Hashes in id, title, active, type order, unlike the constructor order.
  override fun hashCode(): Int {
    // The result is ((id·31 + title)·31 + active)·31 + type, and Int overflow wraps around.
    var result = id.hashCode()
    result = result * 31 + title.hashCode()
    result = result * 31 + active.hashCode()
    result = result * 31 + type.hashCode()
    return result
  }

  override fun toString(): String = "OnWidgetTopAgenda(" +
      "id=$id, " +
      "title=$title, " +
      "active=$active, " +
      "type=$type" +
      ")"
}
