package app.graphql.adapter

import app.graphql.Experiment
import app.graphql.ExperimentsData
import hh.Adapter
import hh.Adapters
import hh.CustomScalarAdapters
import lh.JsonReader
import lh.JsonWriter

/**
 * Maps the "experiments" list, each element read by ExperimentAdapter, into ExperimentsData.
 */
public object ExperimentsAdapter : Adapter<ExperimentsData> {
    private val RESPONSE_NAMES: List<String> = listOf("experiments")

    public override
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ExperimentsData {
        var _experiments: List<Experiment>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The list wrapper reads a JSON array of experiment objects; an empty array gives
                // an empty list.
                0 -> _experiments =
                        Adapters.a(Adapters.obj(ExperimentAdapter,
                    false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing "experiments" field throws NullPointerException at the !! instead of becoming
        // an empty list.
        return ExperimentsData(
            experiments = _experiments!!
        )
    }

    public override
    fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ExperimentsData
    ) {
        writer.S0("experiments")
        Adapters.a(Adapters.obj(ExperimentAdapter, false)).toJson(writer, customScalarAdapters,
                value.experiments)
    }
}
