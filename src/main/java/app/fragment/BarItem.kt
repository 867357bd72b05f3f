/*
 * Holds a bar entry's optional deeplink plus its hash and label.
 */
package app.fragment

data class BarItem(
  val deeplink: String?,
  val hash: String,
  val label: String,
) {
  override fun toString(): String = "Bar_item(deeplink=$deeplink, hash=$hash, label=$label)"
}
