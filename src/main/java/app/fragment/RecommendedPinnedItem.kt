/*
 * Holds a pinned item's hash, id and `PinnedItemType`, with value equality over all three fields
 * and a printed form labelled `RecommendedPinnedItemFragment`.
 */
package app.fragment

import app.api.input.PinnedItemType

public data class RecommendedPinnedItem(
  public val hash: String,
  public val id: String,
  public val type: PinnedItemType,
) {
  public override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other == null -> false
    other !is RecommendedPinnedItem -> false
    this.hash != other.hash -> false
    this.id != other.id -> false
    this.type != other.type -> false
    else -> true
  }

  /**
   * Combines hash, id and type in that order. Each step multiplies the running value by 31 before
   * adding the next field's hash.
   */
  public override fun hashCode(): Int {
    var result_1 = hash.hashCode()
    result_1 = 31 * result_1 + id.hashCode()
    result_1 = 31 * result_1 + type.hashCode()
    return result_1
  }

  public override fun toString(): String =
      "RecommendedPinnedItemFragment(hash=$hash, id=$id, type=$type)"
}
