/*
 * Pairs a string hash with an ItemType value, with data-class equality and copying.
 */
package app.fragment

import app.api.input.ItemType

public data class Item(
  public val hash: String,
  public val type: ItemType,
)
