package app.graphql

import adapter.Adapter
import app.graphql.adapter.EnrollExperimentAdapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import apollo.Mutation
import json.JsonWriter

data class EnrollExperimentMutation(
    val id: String,
    val variantId: String
): Mutation<EnrollExperimentData> {
    override fun name(): String = "enrollExperiment"
    override fun id(): String = "69ef709253d13df04696289625177f48012ae38ca4e72108aa69dabac8e2e8de"
    /**
     * The GraphQL variable variantId is passed to the field argument variant_id.
     */
    override fun document(): String = "mutation enrollExperiment(\$id: ID!, \$variantId: ID!) { enrollExperiment(id: \$id, variant_id: \$variantId) { variant_assigned } }"
    override fun adapter(): Adapter<EnrollExperimentData> = Adapters.obj(EnrollExperimentAdapter, false)


    /**
     * Names written here must match the $id and $variantId declarations in document(); both are
     * required ID! values written as strings.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("id")
        Adapters.stringAdapter.write(writer, customScalarAdapters, id)

        writer.name("variantId")
        Adapters.stringAdapter.write(writer, customScalarAdapters, variantId)

    }
    override fun toString(): String {
        return "EnrollExperimentMutation(id=$id, variantId=$variantId)"
    }
}
