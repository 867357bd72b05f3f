package app.graphql.adapter

import app.graphql.EnrollExperimentPayload
import hh.Adapter
import hh.Adapters
import hh.CustomScalarAdapters
import lh.JsonReader
import lh.JsonWriter

/**
 * Maps a "variant_assigned" field to EnrollExperimentPayload; the JSON name is snake_case while
 * the property is camelCase.
 */
public object VariantAssignedAdapter : Adapter<EnrollExperimentPayload> {
    private val RESPONSE_NAMES: List<String> = listOf("variant_assigned")

    public override
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            EnrollExperimentPayload {
        var _variantAssigned: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read with Adapters.f, so the value is optional and left null when absent.
                0 -> _variantAssigned = Adapters.f.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No !! here, unlike most siblings, so a missing variant yields a payload with null.
        return EnrollExperimentPayload(
            variantAssigned = _variantAssigned
        )
    }

    public override
    fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: EnrollExperimentPayload
    ) {
        writer.S0("variant_assigned")
        Adapters.f.toJson(writer, customScalarAdapters, value.variantAssigned)
    }
}
