/*
 * Holds an item's id, hash, position and type; toString labels it Item, not Item3.
 */
package app.fragment

import app.api.input.ItemType as ItemType2

public data class Item3(
  public val id: String,
  public val hash: String,
  public val position: Int,
  public val `type`: ItemType2,
) {
  override fun toString(): String = "Item(id=$id, hash=$hash, position=$position, type=$type)"
}
