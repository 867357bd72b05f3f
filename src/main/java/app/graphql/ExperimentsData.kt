/*
 * Query response data wrapping the list of experiments.
 */
package app.graphql

import com.apollographql.apollo3.api.Query


data class ExperimentsData(
      val experiments: List<Experiment2>
) : Query.Data {
  override fun toString(): String = "Data(experiments=$experiments)"
}
