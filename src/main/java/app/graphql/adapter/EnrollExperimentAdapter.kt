/*
 * Reads the enrollExperiment response object into EnrollExperimentData and writes it back. The
 * nested object goes through ObjectAdapter over VariantAssignedAdapter, which handles its
 * variant_assigned field. The outer field is required here, while the variant inside it may be
 * null.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.EnrollExperimentData
import app.graphql.EnrollExperimentPayload

public object EnrollExperimentAdapter : Adapter<EnrollExperimentData> {
    private val RESPONSE_NAMES: List<String> = listOf("enrollExperiment")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            EnrollExperimentData {
        var _enrollExperiment: EnrollExperimentPayload? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // ObjectAdapter enters and leaves the nested JSON object around
                // VariantAssignedAdapter's own name loop.
                0 -> _enrollExperiment =
                        ObjectAdapter(VariantAssignedAdapter, false).fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // A missing enrollExperiment field makes the !! throw NullPointerException.
        return EnrollExperimentData(
            enrollExperiment = _enrollExperiment!!
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: EnrollExperimentData
    ) {
        writer.name("enrollExperiment")
        ObjectAdapter(VariantAssignedAdapter, false).toJson(writer, customScalarAdapters,
                value.enrollExperiment)
    }
}
