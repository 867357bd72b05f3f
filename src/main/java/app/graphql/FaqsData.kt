package app.graphql

import hh.Operation

/**
 * Response of the faqs query; an empty list means there are no entries.
 */
data class FaqsData(
  val faqs: List<Faq>,
) : Operation.Data
