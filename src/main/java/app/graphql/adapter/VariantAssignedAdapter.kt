/*
 * Reads and writes EnrollExperimentPayload, an object whose one field "variant_assigned" is a
 * nullable string. fromJson maps that JSON name to the variantAssigned property, and toJson writes
 * it back under the snake_case name, so the two names must stay paired.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.EnrollExperimentPayload

public object VariantAssignedAdapter : Adapter<EnrollExperimentPayload> {
    private val RESPONSE_NAMES: List<String> = listOf("variant_assigned")

    public override
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            EnrollExperimentPayload {
        var _variantAssigned: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter turns a JSON null into a Kotlin null instead of failing.
                0 -> _variantAssigned = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here: both an absent field and an explicit null leave variantAssigned
        // null.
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
        writer.name("variant_assigned")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.variantAssigned)
    }
}
