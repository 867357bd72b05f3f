/*
 * Holds a required pack hash and an optional primary flag; toString prints a Packs_info label.
 */
package app.fragment

public data class PacksInfo(
  public val pack_hash: String,
  public val is_primary_pack: Boolean?,
) {
  override fun toString(): String = "Packs_info(pack_hash=" + pack_hash + ", is_primary_pack=" + is_primary_pack + ")"
}
