/*
 * Pairs a __typename with its QuoteFragment; toString reports it as Quote.
 */
package app.fragment

data class QuoteWrapper(
  val __typename: String,
  val quoteFragment: QuoteFragment,
) {
  override fun toString(): String = "Quote(__typename=$__typename, quoteFragment=$quoteFragment)"
}
