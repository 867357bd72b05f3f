/*
 * Describes the enrollExperiment mutation, which sends an experiment id and a variant id and asks
 * back only variant_assigned. serializeVariables writes the two constructor values as variables,
 * and EnrollExperimentAdapter parses the reply into EnrollExperimentData.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.EnrollExperimentAdapter

data class EnrollExperimentMutation(
    val id: String,
    val variantId: String
): Mutation<EnrollExperimentData> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "enrollExperiment"
    override fun id(): String = "69ef709253d13df04696289625177f48012ae38ca4e72108aa69dabac8e2e8de"
    override fun document(): String = "mutation enrollExperiment(\$id: ID!, \$variantId: ID!) { enrollExperiment(id: \$id, variant_id: \$variantId) { variant_assigned } }"
    override fun adapter(): Adapter<EnrollExperimentData> = ObjectAdapter(EnrollExperimentAdapter, false)


    /**
     * Writes only name/value pairs, so the enclosing JSON object must already be open. The names
     * id and variantId must match $id and $variantId in document(), and both values are non-null
     * strings to fit ID!.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)

        writer.name("variantId")
        StringAdapter.toJson(writer, customScalarAdapters, variantId)

    }
    override fun toString(): String {
        return "EnrollExperimentMutation(id=$id, variantId=$variantId)"
    }
}
