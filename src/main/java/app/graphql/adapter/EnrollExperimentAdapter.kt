package app.graphql.adapter

import app.graphql.EnrollExperimentData
import app.graphql.EnrollExperimentPayload
import hh.Adapter
import hh.Adapters
import hh.CustomScalarAdapters
import lh.JsonReader
import lh.JsonWriter

/**
 * Maps the "enrollExperiment" object, read by VariantAssignedAdapter, into EnrollExperimentData.
 */
public object EnrollExperimentAdapter : Adapter<EnrollExperimentData> {
    private val RESPONSE_NAMES: List<String> = listOf("enrollExperiment")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            EnrollExperimentData {
        var _enrollExperiment: EnrollExperimentPayload? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Not wrapped in Adapters.b, unlike AddProgressStartAdapter, so this field is read
                // as a non-null object.
                0 -> _enrollExperiment =
                        Adapters.obj(VariantAssignedAdapter, false).fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // The !! throws NullPointerException when "enrollExperiment" is absent, even though the
        // nested variant string itself may be null.
        return EnrollExperimentData(
            enrollExperiment = _enrollExperiment!!
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: EnrollExperimentData
    ) {
        writer.S0("enrollExperiment")
        Adapters.obj(VariantAssignedAdapter, false).toJson(writer, customScalarAdapters,
                value.enrollExperiment)
    }
}
