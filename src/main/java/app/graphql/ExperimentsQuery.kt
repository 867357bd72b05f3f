/*
 * Defines the experiments GraphQL query, which takes no variables, for Apollo. Its response lists
 * experiments with their variants and winning variant, parsed by ExperimentsAdapter into
 * ExperimentsData. Because it has no variables, serializeVariables writes nothing, and any two
 * instances are equal and share one hash.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.ExperimentsAdapter

class ExperimentsQuery : Query<ExperimentsData> {
  override fun adapter(): Adapter<ExperimentsData> = ObjectAdapter(ExperimentsAdapter, false)

  override fun id(): String =
      "696d8d61a99639289ded969943537f28dd65815e3f4ae356187aad213c196156"

  override fun document(): String =
      "query experiments { experiments { id name variant_assigned variants { id name weight } winning_variant { id } } }"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "experiments"

  /**
   * Empty body because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Equality rests only on the runtime class, so any two ExperimentsQuery instances are equal;
   * this matches the constant class-based hashCode below.
   */
  override fun equals(other: Any?): Boolean = other?.javaClass == this.javaClass

  override fun hashCode(): Int = ExperimentsQuery::class.hashCode()

  /**
   * Nested holder for a list of Experiment2 entries, compared element by element through List
   * equality.
   */
  class Data(
    val experiments: List<Experiment2>
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (experiments != other.experiments) {
        return false
      }
      return true
    }

    override fun hashCode(): Int{
      var result = experiments.hashCode()
      return result
    }

    override fun toString(): String = "Data(experiments=$experiments)"
  }
}
