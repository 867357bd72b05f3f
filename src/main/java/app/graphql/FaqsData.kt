/*
 * Query result holding the list of FAQ entries.
 */
package app.graphql

import com.apollographql.apollo3.api.Query


data class FaqsData(
  val faqs: List<Faq>,
) : Query.Data
