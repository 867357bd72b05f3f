/*
 * Holds a quote's hash, text and type, plus nullable ids, background image and scheduled date.
 */
package app.fragment

import app.api.input.QuoteType
import kotlinx.datetime.Instant

data class QuoteFragment(
  val author_id: String?,
  val background_image: BackgroundImage?,
  val course_hash: String?,
  val hash: String,
  val reader_id: String?,
  val text: String,
  val type: QuoteType,
  val scheduled_date: Instant?
)
