/*
 * Holds a button bar widget's active flag, optional list of bar items, id, title and `WidgetType`,
 * with value equality over all five fields and a printed form labelled `OnWidgetButtonBar`.
 */
package app.fragment

import app.api.input.WidgetType

public data class WidgetButtonBar(
  public val active: Boolean,
  public val barItems: List<BarItem>?,
  public val id: String,
  public val title: String,
  public val type: WidgetType,
) {
  public override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other == null -> false
    other !is WidgetButtonBar -> false
    this.active != other.active -> false
    this.barItems != other.barItems -> false
    this.id != other.id -> false
    this.title != other.title -> false
    this.type != other.type -> false
    else -> true
  }

  public override fun hashCode(): Int {
    var result_1 = active.hashCode()
    // A null `barItems` contributes 0 to the hash, while an empty list contributes its own list
    // hash of 1, so the two also hash differently.
    result_1 = 31 * result_1 + (barItems?.hashCode() ?: 0)
    result_1 = 31 * result_1 + id.hashCode()
    result_1 = 31 * result_1 + title.hashCode()
    result_1 = 31 * result_1 + type.hashCode()
    return result_1
  }

  public override fun toString(): String =
      "OnWidgetButtonBar(active=$active, bar_items=$barItems, id=$id, title=$title, type=$type)"
}
