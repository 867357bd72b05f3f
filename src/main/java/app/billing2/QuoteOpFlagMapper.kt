/*
 * Tags each quote result with two fixed flags, producing (quote, includeFirst, includeSecond) in
 * that order.
 */
package app.billing2

import app.util.optional.Optional
import app.quotes.QuoteModel

class QuoteOpFlagMapper(
  val includeFirst: Boolean,
  val includeSecond: Boolean,
) : Function1<Optional<QuoteModel>, Triple<Optional<QuoteModel>, Boolean, Boolean>> {
  override fun invoke(quoteOp: Optional<QuoteModel>): Triple<Optional<QuoteModel>, Boolean, Boolean> {
    return Triple(quoteOp, includeFirst, includeSecond)
  }
}
