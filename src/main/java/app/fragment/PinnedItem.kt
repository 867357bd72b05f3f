/*
 * Holds an id and a PinnedItemType. Equality and hashing use both, so one id with two types gives
 * two distinct values.
 */
package app.fragment

import app.api.input.PinnedItemType

data class PinnedItem(
  val id: String,
  val type: PinnedItemType,
) {
  override fun hashCode(): Int {
    var result = this.id.hashCode()
    result = 31 * result + this.type.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinnedItem) return false
    if (!id.equals(other.id)) return false
    if (!type.equals(other.type)) return false
    return true
  }

  /**
   * Printed label is PinnedItemFragment, not PinnedItem.
   */
  override fun toString(): String = "PinnedItemFragment(id=$id, type=$type)"
}
