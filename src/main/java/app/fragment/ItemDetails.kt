/*
 * Holds an item's details: hash is the only required field, release_date is a kotlinx Instant, and
 * toString labels the object Item1.
 */
package app.fragment

import kotlinx.datetime.Instant

data class ItemDetails(
  val subtitle: String?,
  val release_date: Instant?,
  val hash: String,
  val caption: String?,
  val title: String?,
  val cta_label: String?,
  val cta_url: String?,
  val image_url: String?,
) {
  override fun toString(): String =
      "Item1(subtitle=$subtitle, release_date=$release_date, hash=$hash, caption=$caption, title=$title, cta_label=$cta_label, cta_url=$cta_url, image_url=$image_url)"
}
